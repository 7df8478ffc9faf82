/*
 * Stores expression lists and matrix expressions by variable name, each kind through its own
 * setter and getter.
 */
package mathexpr;

import app.expr.ArrayExpression;
import app.expr.ExpressionList;

public interface VariableRepository {
    void setValue(String variableName, ExpressionList value);
    ExpressionList getValue(String variableName);
    void setMatrixValue(String variableName, ArrayExpression expression);
    ArrayExpression getMatrixValue(String variableName);
}
