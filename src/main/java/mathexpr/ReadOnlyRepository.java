/*
 * Wraps another repository, passing every read straight through and passing writes on only when
 * readOnly is false; with readOnly true both setters return without touching the delegate, and no
 * error reaches the caller.
 */
package mathexpr;

import app.expr.ArrayExpression;
import app.expr.ExpressionList;
import app.util.Logger;
import encodedtext.EncodedBytes;

public class ReadOnlyRepository implements VariableRepository {

    private static final EncodedBytes logger = EncodedBytes.fromEncoded("VariableMemoryRepositor");

    private final VariableRepository delegate;
    private final boolean readOnly;

    public ReadOnlyRepository(VariableRepository delegate, boolean readOnly) {
        this.delegate = delegate;
        this.readOnly = readOnly;
    }

    @Override
    public void setValue(String variableName, ExpressionList value) {
        // Dropped silently: unlike matrix writes, no log line is written here.
        if (readOnly) {
            return;
        }
        delegate.setValue(variableName, value);
    }

    @Override
    public ExpressionList getValue(String variableName) {
        return delegate.getValue(variableName);
    }

    @Override
    public void setMatrixValue(String variableName, ArrayExpression expression) {
        // The log call only runs with Logger.throwErrors set; the write is skipped either way.
        if (readOnly) {
            if (Logger.throwErrors) {
                Logger.logWithTag(logger, "updateMatrixValue called on readOnly repository, variableName=" + variableName);
            }
            return;
        }
        delegate.setMatrixValue(variableName, expression);
    }

    @Override
    public ArrayExpression getMatrixValue(String variableName) {
        return delegate.getMatrixValue(variableName);
    }

}
