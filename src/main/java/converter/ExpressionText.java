package converter;

import java.util.Set;
import java.util.TreeSet;

/**
 * Names of the engine functions whose result is a matrix or a vector. The tree uses them to pick
 * matrix or vector products in place of a plain Times or Abs.
 */
public class ExpressionText {

    private static final Set<String> matrixFunctions = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);

    private static final Set<String> vectorFunctions = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);

    static {
        matrixFunctions.addAll(Set.of("Inverse", "Transpose", "ConjugateTranspose", "IdentityMatrix",
                "DiagonalMatrix", "Adjugate", "RowReduce", "MatrixPower", "MatrixExp", "PseudoInverse"));
        vectorFunctions.addAll(Set.of("Cross", "Normalize", "UnitVector", "Eigenvalues", "Vector"));
    }

    /** True if the named function returns a matrix. */
    public static boolean isMatrixFunction(String name) {
        return matrixFunctions.contains(name);
    }

    /** True if the function shown under this name returns a vector. */
    public static boolean isVectorFunction(String displayName) {
        return vectorFunctions.contains(displayName);
    }
}
