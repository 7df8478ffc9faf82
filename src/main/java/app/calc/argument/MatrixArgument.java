/*
 * Describes a matrix argument: it passes MATRIX and the hint to AnyArgument and stores the row and
 * column counts as given, with no validation, while its default value stays null.
 */
package app.calc.argument;

import app.docs.ArgumentType;

public class MatrixArgument extends AnyArgument {
    private int column;
    private int row;

    public MatrixArgument(String hint, int row, int column) {
        super(ArgumentType.MATRIX, hint);
        this.row = row;
        this.column = column;
    }

    public int getColumn() {
        return this.column;
    }

    public int getRow() {
        return this.row;
    }

    @Override
    public String toString() {
        return "MatrixArgument{row=" + this.row + ", column=" + this.column + ", hint='" + this.hint + '\'' + ", defaultValue='" + this.defaultValue + '\'' + '}';
    }
}
