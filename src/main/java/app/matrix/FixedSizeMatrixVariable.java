package app.matrix;

import jsonmodel.AttributeMap;
import app.expr.ArrayExpression;
import app.util.Logger;
import mathexpr.VariableRepository;

/**
 * Matrix variable that only accepts values with a fixed number of rows and columns.
 */
public class FixedSizeMatrixVariable extends MatrixVariable {

	/**
	 * If greater than zero, the only allowed number of rows.<br>
	 * If zero no fixed row.
	 */
	private final int fixedRow;

	private final int fixedColumn;

	/**
	 * The fields below are derived from the stored matrix, which the super constructor sets first.
	 */
	FixedSizeMatrixVariable(AttributeMap attrs) {
		super(attrs);
		
		if (attrs.hasKey("fixedRow")) {
			fixedRow = attrs.getInt("fixedRow");
		}
		else {
			// Without a stored size, the row count of the loaded matrix becomes the fixed value;
			// columns follow the same rule.
			fixedRow = getMatrix().getRows();
		}
		
		if (attrs.hasKey("fixedColumn")) {
			fixedColumn = attrs.getInt("fixedColumn");
		}
		else {
			fixedColumn = getMatrix().getColumns();
		}
	}
	
	public void setMatrix(ArrayExpression input, VariableRepository target) {
		// A fixed size of zero or less leaves that dimension unchecked. A mismatch is logged and
		// the call returns without changing the matrix.
		if (fixedRow > 0 && input.getRows() != fixedRow) {
			if (Logger.loggingEnabled) {
				Logger.logError("FixedSizeMatrixToken", "setValue: wrong row size, expected " + fixedRow + " but found " + input.getRows());
			}
			return;
		}

		if (fixedColumn > 0 && input.getColumns() != fixedColumn) {
			if (Logger.loggingEnabled) {
				Logger.logError("FixedSizeMatrixToken", "setValue: wrong column size, expected " + fixedColumn + " but found " + input.getColumns());
			}
			return;
		}
		super.setMatrix(input, target);
	}
	
	public void writeTo(AttributeMap attrs) {
		super.writeTo(attrs);
		
		attrs.put("fixedRow", fixedRow);
		attrs.put("fixedColumn", fixedColumn);
	}
	
}
