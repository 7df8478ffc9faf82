package zensarix;

import function.FunctionFactory;
import function.NamedFunction;

/**
 * Creates the named sequence cache functions U, V and W.
 */
public class TiSeqCaches {

    /**
     * U, V and W differ only in the name and identifier strings passed to FunctionFactory.
     */
    public static NamedFunction getCacheU() {
        return FunctionFactory.newNamedFunction("U", "TiSeqGetCacheU");
    }

    public static NamedFunction getCacheV() {
        return FunctionFactory.newNamedFunction("V", "TiSeqGetCacheV");
    }

    public static NamedFunction getCacheW() {
        return FunctionFactory.newNamedFunction("W", "TiSeqGetCacheW");
    }
}
