/*
 * Function token for a matrix that stores its row and column counts. writeTo adds both under the
 * keys row and col, and the map constructor requires and reads the same keys, so a saved token
 * restores its dimensions.
 */
package function;

import jsonmodel.AttributeMap;
import app.parser.tokens.TokenType;

public class MatrixFunction extends NamedFunction
{
    public MatrixFunction(int row, int col) {
        this("Matrix", TokenType.FUN_MATRIX, row, col);
    }
    
    public int getCol() {
        return col;
    }
    
    public int getRow() {
        return row;
    }
    
    public void setCol(int col) {
        this.col = col;
    }

    public void setRow(int row) {
        this.row = row;
    }
    
    public void writeTo(AttributeMap attributes) {
        super.writeTo(attributes);
        attributes.put(TOKEN_ROW, row);
        attributes.put(TOKEN_COL, col);
    }

    /**
     * Package-private so VectorFunction can pass its own name and type; no machine expression is
     * set.
     */
    MatrixFunction(String canonicalName, TokenType type, int row, int col) {
        super(canonicalName, type);
        this.row = row;
        this.col = col;
    }
    
    MatrixFunction(AttributeMap attributes) {
        super(attributes);
        attributes.require(TOKEN_ROW, TOKEN_COL);
        row = attributes.getInt(TOKEN_ROW);
        col = attributes.getInt(TOKEN_COL);
    }
    
    private int row;
    private int col;
    
    private static final String TOKEN_ROW = "row";
    private static final String TOKEN_COL = "col";    
}
