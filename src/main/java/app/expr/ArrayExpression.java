/*
 * Holds a rectangular grid of token lists, one ExpressionList per cell, stored as an array of row
 * arrays, and supports resizing, transposing, copying, ordering and conversion to and from an
 * AttributeMap. Row and column counts are always read back from the cell array itself: the outer
 * length, and the length of row 0. resize works through insertRow and removeRow, which swap in a
 * new outer array on each call, so arrays taken earlier from getCells may no longer match the
 * grid.
 */
package app.expr;

import app.error2.WrappedException;
import jsonmodel.AttributeMap;
import tokens.json.JsonFormatException;
import tokens.json.TokenParser;
import tokens.json.TokenWriter;
import tokens.numeric.TokenFactory;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;

public class ArrayExpression implements Serializable, Cloneable, Comparable<ArrayExpression> {

    private int rows;
    private int cols;
    /**
     * The outer index is the row and the inner index is the column; rows must share one length
     * because getColumns measures only row 0.
     */
    private ExpressionList[][] cells;

    public ArrayExpression(int rows, int cols) {
        this.rows = rows;
        this.cols = cols;

        // Every cell gets its own empty list, so no cell starts out null.
        this.cells = (ExpressionList[][]) Array.newInstance(ExpressionList.class, rows, cols);
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                cells[i][j] = new ExpressionList();
            }
        }
    }

    public ExpressionList[][] getCells() {
        return this.cells;
    }

    public int getColumns() {
        return getDimensions()[1];
    }

    public int countRows() {
        return this.cells.length;
    }

    public int getRows() {
        return getDimensions()[0];
    }

    /**
     * For a 3x4 grid this returns {3, 4}; an empty outer array gives {0, 0} without reading row 0,
     * which does not exist.
     */
    public int[] getDimensions() {
        int rows = countRows();
        if (rows > 0) {
            ExpressionList[] r = getRow(0);
            return new int[]{rows, r.length};
        }

        return new int[]{0, 0};
    }

    /**
     * Scans in row-major order and stops at the first match; an empty grid gives false.
     */
    public boolean anyMatch(Predicate<ExpressionList> predicate) {
        for (int i = 0; i < getRows(); i++) {
            for (int j = 0; j < getColumns(); j++) {
                if (predicate.test(this.getCell(i, j))) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Builds an outer array one row longer, copies the rows before index, shifts the rest down by
     * one and puts a copy of the first cols entries of row at index. With 2 rows and index 1, old
     * row 1 moves to 2. On an empty grid the width comes from row; otherwise row must hold at
     * least getColumns entries or the copy throws.
     */
    public void insertRow(int index, ExpressionList[] row) {
        int inc = 1;
        int rows = cells.length;
        int cols = cells.length == 0 ? row.length : getColumns();
        ExpressionList[][] newArr = (ExpressionList[][]) Array.newInstance(ExpressionList.class, rows + inc, cols);

        System.arraycopy(cells, 0, newArr, 0, index);
        System.arraycopy(cells, index, newArr, index + inc, cells.length - index);
        // Copying the array keeps later changes to the caller's array out of the grid, though the
        // ExpressionList objects are shared.
        ExpressionList[] rows1 = new ExpressionList[cols];
        System.arraycopy(row, 0, rows1, 0, cols);
        newArr[index] = rows1;
        cells = newArr;
    }

    /**
     * Copies the rows before and after index into an array one shorter; on an empty grid the
     * length is negative and allocation throws.
     */
    public void removeRow(int index) {
        int dec = 1;
        ExpressionList[][] newArr = (ExpressionList[][]) Array.newInstance(ExpressionList.class, cells.length - dec, getColumns());

        System.arraycopy(cells, 0, newArr, 0, index);
        System.arraycopy(cells, index + dec, newArr, index, cells.length - index - dec);
        cells = newArr;
    }

    /**
     * Columns are fixed first, then rows. Going from 2x2 to 3x4 keeps cells 0 and 1 of both rows,
     * adds two empty lists to each, then appends one row of four empty lists. Shrinking truncates
     * rows and drops rows from the bottom.
     */
    public void resize(int newRows, int newCols) {
        int rows = getRows();

        // Rebuild every existing row with the new column count, padding with empty cells
        if (getColumns() != newCols) {

            for (int i = 0; i < rows; i++) {
                ExpressionList[] ae = this.cells[i];

                this.cells[i] = new ExpressionList[newCols];
                for (int j = 0; j < newCols; j++) {
                    if (j >= ae.length) {
                        this.cells[i][j] = new ExpressionList();
                    } else {
                        this.cells[i][j] = ae[j];
                    }
                }

            }
        }

        if (newRows > getRows()) {
            // Runs newRows - rows times, each time appending at the current bottom.
            for (int i = 1; i <= newRows - rows; i++) {
                ExpressionList[] row = new ExpressionList[newCols];
                for (int k = 0; k < newCols; k++) {
                    row[k] = ExpressionList.empty();
                }
                // Existing rows already have newCols cells here, so the whole new row is taken; on
                // an empty grid insertRow takes its width from row.
                this.insertRow(getRows(), row);
            }
        } else if (newRows < rows) {
            while (getRows() > newRows) {
                this.removeRow(getRows() - 1);
            }
        }
    }

    /**
     * Stores the reference itself; setCopy stores a deep copy instead.
     */
    public void set(int row, int col, ExpressionList o) {
        this.cells[row][col] = o;
    }

    public void assignFrom(ArrayExpression expression) {
        if (expression == null) {
            return;
        }
        // Shares the other expression's cell array instead of copying it
        this.cells = expression.cells;
    }

    public Shape getShape() {
        return new Shape(getRows(), getColumns());
    }

    /**
     * Cell (i, j) moves to (j, i), so a 2x3 grid gives a 3x2 one; the lists are shared, so editing
     * one in the result edits this grid.
     */
    public ArrayExpression transpose() {
        int rows = getRows();
        int cols = getColumns();
        ArrayExpression array = new ArrayExpression(cols, rows);

        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                array.set(j, i, getCell(i, j));
            }
        }

        return array;
    }

    /**
     * Writes "row", "col" and "value", a list of rows each holding one AttributeMap per cell; the
     * AttributeMap constructor reads these same keys back.
     */
    public void writeTo(AttributeMap attributeMap) {
        attributeMap.put("row", getRows());
        attributeMap.put("col", getColumns());
        List<List<AttributeMap>> list = new ArrayList();
        for (int i = 0; i < getRows(); i++) {
            List<AttributeMap> its = new ArrayList();
            for (int j = 0; j < getColumns(); j++) {
                AttributeMap items = new AttributeMap();
                TokenWriter.fillJson(getCell(i, j), items);
                its.add(items);
            }
            list.add(its);
        }
        attributeMap.put("value", list);
    }

    public ArrayExpression(ExpressionList[][] cells, boolean copy) {
        // Array clone copies only the outer array, so the row arrays and lists stay shared with
        // the caller.
        this.cells = (copy) ? cells.clone() : cells;
    }

    /**
     * Each cell is rebuilt by TokenParser.readTokenList; a row that is not a List or a cell that
     * is not an AttributeMap throws JsonFormatException with the whole map. Lists shorter than
     * "row" or "col" make get throw.
     */
    public ArrayExpression(AttributeMap map) {
        map.require("row", "col", "value");

        int row = map.getInt("row");
        int col = map.getInt("col");

        List a = map.getList("value");
        ExpressionList[][] values = (ExpressionList[][]) Array.newInstance(ExpressionList.class, row, col);
        for (int i = 0; i < row; i++) {
            if (a.get(i) instanceof List) {
                List k = (List) a.get(i);
                for (int y = 0; y < col; y++) {

                    if (k.get(y) instanceof AttributeMap) {
                        AttributeMap ee = (AttributeMap) k.get(y);
                        ExpressionList obj = TokenParser.readTokenList(ee);
                        values[i][y] = obj;
                    } else {
                        throw new JsonFormatException(map);
                    }
                }
            } else {
                throw new JsonFormatException(map);
            }
        }

        this.cells = values;
    }

    /**
     * Row and column counts as a value pair; compareTo uses it to decide whether two grids can be
     * compared cell by cell.
     */
    public static class Shape {
        private final int rows;
        private final int cols;

        public Shape(int rows, int cols) {
            this.rows = rows;
            this.cols = cols;
        }

        public int getCols() {
            return cols;
        }

        public int getRows() {
            return rows;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Shape)) {
                return false;
            }

            Shape shape = (Shape) o;

            if (rows != shape.rows) {
                return false;
            }
            return cols == shape.cols;

        }

        @Override
        public int hashCode() {
            // A 2x3 shape hashes to 31 * 2 + 3 = 65.
            int result = rows;
            result = 31 * result + cols;
            return result;
        }
    }

    @Override
    public ArrayExpression clone() {
        try {
            // Object.clone copies the field, so both objects share one cells array until
            // insertRow, removeRow or resize replaces it in one of them.
            return (ArrayExpression) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new WrappedException(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ArrayExpression)) return false;
        ArrayExpression array = (ArrayExpression) o;
        // Compares row by row and then each cell by list equality, so two grids with equal tokens
        // in the same places are equal.
        return Arrays.deepEquals(getCells(), array.getCells());
    }

    public ArrayExpression deepCopy() {
        int rows = getRows();
        int cols = getColumns();
        ArrayExpression copy = new ArrayExpression(rows, cols);


        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                // Each cell is filled with what deepCopy returns, unlike transpose and clone,
                // which pass on the same cell references.
                copy.set(i, j, getCell(i, j).deepCopy());
            }
        }

        return copy;
    }

    @Override
    public int hashCode() {
        // Built from the same nested contents as equals, so equal grids hash alike.
        return Arrays.deepHashCode(getCells());
    }

    public void setCopy(int x, int y, ExpressionList token) {
        // The deep copy keeps later edits to token from reaching this cell.
        this.cells[x][y] = token.deepCopy();
    }

    public void copyFrom(ArrayExpression r) {
        if (r == null) {
            return;
        }
        // Only the outer array is cloned: set on either grid shows in both, but adding or removing
        // rows in one does not.
        this.cells = r.cells.clone();
    }

    @Override
    public int compareTo(ArrayExpression o) {
        if (o == this) {
            return 0;
        }

        // Arrays of different shapes are never ordered by content
        if (!o.getShape().equals(getShape())) {
            // Different shapes are ordered by row count, then by column count.
            int s = Integer.compare(getRows(), o.getRows());
            // A 2x3 grid sorts before a 3x1 grid by rows, and after a 2x1 grid by columns.
            return s != 0 ? s : Integer.compare(getColumns(), o.getColumns());
        }


        // Same shape: the first nonzero cell comparison in row-major order decides.
        for (int i = 0; i < getRows(); i++) {
            for (int j = 0; j < getColumns(); j++) {
                int c = getCell(i, j).compareTo(o.getCell(i, j));
                if (c != 0) {
                    return c;
                }
            }
        }

        return 0;
    }

    @Override
    public String toString() {
        return "ArrayExpression{array=" + Arrays.deepToString(cells) + '}';
    }


    public void reset() {
        for (int i = 0; i < cells.length; i++) {
            for (int j = 0; j < cells[i].length; j++) {
                // Every cell keeps its identity but ends up holding one zero digit; a read-only
                // cell throws here when Logger.throwErrors is on.
                cells[i][j].setOnly(TokenFactory.digit0());
            }
        }

    }

    /**
     * Visits cells in row-major order.
     */
    public void forEachCell(Consumer<ExpressionList> o) {
        for (int i = 0; i < getRows(); i++) {
            for (int j = 0; j < getColumns(); j++) {
                o.accept(getCell(i, j));
            }
        }
    }

    public ExpressionList getCell(int x, int y) {
        return this.cells[x][y];
    }

    /**
     * Returns the live row array, so writes to it change the grid.
     */
    public ExpressionList[] getRow(int row) {
        return this.cells[row];
    }
}
