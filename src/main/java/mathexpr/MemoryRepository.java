/*
 * In-memory VariableRepository that keeps expression lists and matrix expressions in two separate
 * concurrent maps keyed by variable name, so one name can hold both kinds at once. Two shared
 * scopes are static fields; createRepository makes more, named "repo0", "repo1" and so on, and
 * readOnlyOf wraps any repository so its writes are dropped. Unknown names read as null.
 */
package mathexpr;

import app.expr.ArrayExpression;
import app.expr.ExpressionList;
import app.util.Logger;
import encodedtext.EncodedBytes;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class MemoryRepository implements VariableRepository {

    /**
     * Shared scope used by the deprecated global accessors in BaseExpression and by
     * VariableFactory.createAns.
     */
    public final static MemoryRepository globalScope = new MemoryRepository("GLOBAL");

    public final static MemoryRepository anonymousMatrixScope = new MemoryRepository("ANONYMOUS_MATRIX");

    private static final EncodedBytes logger = EncodedBytes.fromEncoded("VariableMemoryRepository");
    /**
     * Numbers repositories from createRepository; getAndIncrement gives each call a distinct
     * suffix even when called concurrently.
     */
    private static AtomicInteger counter = new AtomicInteger();

    /**
     * ConcurrentHashMap rejects null keys and values, so a null name or a null value throws
     * NullPointerException instead of clearing an entry.
     */
    private final Map<String, ExpressionList> values = new ConcurrentHashMap<>();
    private final Map<String, ArrayExpression> matrixValues = new ConcurrentHashMap<>();
    private final Map<ExpressionList, ExpressionList> valueMap = new ConcurrentHashMap<>();

    private final String repoName;

    private MemoryRepository(String name) {
        this.repoName = name;
    }

    public static VariableRepository createRepository() {
        return new MemoryRepository("repo"+counter.getAndIncrement());
    }

    public static VariableRepository readOnlyOf(VariableRepository repo) {
        return new ReadOnlyRepository(repo, true);
    }

    @Override
    public void setValue(String variableName, ExpressionList value) {
        // Logging runs only when Logger.throwErrors is set; the map write below happens either
        // way.
        if (Logger.throwErrors) {
            Logger.logWithTag(logger, repoName + " updateValue called with name=" + variableName);
        }
        values.put(variableName, value);
    }

    @Override
    public ExpressionList getValue(String variableName) {
        return values.get(variableName);
    }

    @Override
    public void setMatrixValue(String variableName, ArrayExpression expression) {
        if (Logger.throwErrors) {
            Logger.logWithTag(logger, repoName + " updateMatrixValue called with name=" + variableName);
        }
        matrixValues.put(variableName, expression);
    }

    @Override
    public ArrayExpression getMatrixValue(String variableName) {
        return matrixValues.get(variableName);
    }

    @Override
    public String toString() {
        return repoName;
    }

}
