/*
 * A one-row matrix token: the constructor's argument becomes the column count, so
 * VectorFunction(3) stores row 1 and col 3.
 */
package function;

import jsonmodel.AttributeMap;
import app.parser.tokens.TokenType;

public class VectorFunction
    extends MatrixFunction
{
    public VectorFunction(int row) {
        super("Vector", TokenType.FUN_VECTOR, 1, row);
    }

    public VectorFunction(AttributeMap attributes) {
        super(attributes);
    }
}
