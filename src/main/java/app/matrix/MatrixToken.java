/*
 * Base token for matrix operands whose cells live wherever a subclass puts them. Subclasses define
 * matrixFor, which returns the matrix for a given variable repository, and setMatrix, which stores
 * one. Formatting, sizes, rows and comparison all read through matrixFor. Most of them go through
 * getMatrix, which always asks the global memory scope, while formatWith asks the config's
 * printer. The lookup name is the stored variable name when one is set and the symbol otherwise;
 * writeTo records it next to the matrix tokenClass marker.
 */
package app.matrix;

import app.config.EvaluationConfig;
import app.convert.ExpressionConverter;
import jsonmodel.AttributeMap;
import app.expr.ArrayExpression;
import app.expr.ExpressionList;
import app.parser.tokens.TokenType;
import calc.token.Token;
import mathexpr.MemoryRepository;
import mathexpr.Named;
import mathexpr.VariableRepository;

/**
 * Token that represents a matrix of values.
 */
public abstract class MatrixToken extends Token implements Named<ArrayExpression> {

	/**
	 * The matrix name or null.  If this property is set it will be used for {@link #getName()}.<br>
	 */
	private final String variableName;
	
	protected MatrixToken(String name, TokenType tokenType) {
		// Uses the name as both symbol and variable name, so getName returns it directly.
		this(name, name, tokenType);
	}
	
	protected MatrixToken(String symbol, String name, TokenType tokenType) {
		super(symbol, tokenType);
		// These constructors set the precedence to 290; the attribute constructor does not set it
		// here.
		this.precedence = 290;
		this.variableName = name;
	}
	
	protected MatrixToken(TokenType tokenType) {
		// An empty symbol makes isEmptyMatrix true, and variableName becomes the empty string
		// rather than null.
		this("", tokenType);
	}

	public MatrixToken(AttributeMap attrs) {
		super(attrs);
		
		if (attrs.hasKey("variableName")) {
			variableName = attrs.getString("variableName");
		}
		else {
			// Without the key, getName falls back to the symbol.
			variableName = null;
		}
	}
	
	public boolean isEmptyMatrix() {
		return symbol.isEmpty();
	}
	
	@Override
	public boolean isOperand() {
		return true;
	}

	/**
	 * Returns the matrix or if empty the string '{}'.
	 */
	public String formatWith(EvaluationConfig config) {
		// Example output for two rows of two cells: {{1,2},{3,4}}, with no separator after the
		// last row.
		// The config's printer serves as the repository the cells are read from.
		ArrayExpression matrix = matrixFor(config.getPrinter());
		// A matrix with no rows prints as {} without any cell being read.
		if (matrix.countRows() == 0) {
			return "{}";
		}
		StringBuilder output = new StringBuilder();
		output.append('{');
		for (int row=0;row < matrix.countRows();row++) {
			output.append('{');

			// Each row's own length bounds the loop, so every cell of every row is printed.
			for (int i=0;i < matrix.getRow(row).length;i++) {
				if (i != 0) {
					output.append(",");
				}

				ExpressionList elem = matrix.getRow(row)[i];
				// Cells are rendered using the config; getDisplayName below prints them as plain
				// decimals instead.
				output.append(ExpressionConverter.toStringWithContext(elem, config));
			}

			output.append("}");

			if (row != matrix.countRows()-1) {
				output.append(',');
			}
		}

		

		output.append('}');

		return output.toString();
	}

	@Override
	public boolean isMatrix() {
		return true;
	}

	/**
	 * Returns false.
	 */
	@Override
	public boolean isNumeric() {
		return false;
	}

	public String getName() {
		return variableName != null ? variableName : symbol;
	}

	@Override
	public String getName2() {
		return getName();
	}

	/**
	 * Lists are drawn in braces, matrices and vectors in brackets.
	 */
	public boolean usesBraces() {
		return isList();
	}

	public boolean usesBrackets() {
		return !isList();
	}

	public boolean isVariable() {
		return true;
	}

	public String getDisplayName() {
		// Same layout as formatWith, but the matrix is read from the global scope through
		// getMatrix.
		if (rowCount() == 0) {
			return "{}";
		}
		StringBuilder output = new StringBuilder();
		output.append('{');

		for (int row=0;row < getMatrix().countRows();row++) {
			output.append('{');

			for (int i=0;i < getMatrix().getRow(row).length;i++) {
				if (i != 0) {
					output.append(",");
				}

				ExpressionList elem = getMatrix().getRow(row)[i];
				output.append(ExpressionConverter.toDecimalString(elem));
			}

			output.append("}");

			if (row != getMatrix().countRows()-1) {
				output.append(',');
			}
		}

		output.append('}');

		return output.toString();
	}

	
	public void writeTo(AttributeMap attrs) {
		super.writeTo(attrs);
		
		attrs.put("tokenClass", "matrix");

		if (variableName != null) {
			attrs.put("variableName", variableName);
		}
	}

	
	/**
	 * Checks the representation for equality, not the underlying values.
	 */
	public int compareTo(Token obj) {
		// Token order decides first. Only tokens equal there are compared as matrices, and a
		// non-matrix other makes this token sort first.
		if (super.compareTo(obj) != 0) {
			return super.compareTo(obj);
		}
		else if (!(obj instanceof MatrixToken)) {
			return -1;
		}

		MatrixToken other = (MatrixToken)obj;

		// Row count and then column count decide before any cell is read: a 2x3 matrix is less
		// than a 3x2 one because 2 < 3 rows.
		if (rowCount() != other.rowCount()) {
			return Integer.compare(rowCount(), other.rowCount());
		}
		if (columnCount() != other.columnCount()) {
			return Integer.compare(columnCount(), other.columnCount());
		}

		// Cells are compared in row-major order and the first difference decides; equal sizes and
		// equal cells give 0.
		for (int row=0;row < rowCount();row++) {
			for (int col=0;col < columnCount();col++) {
				int c = getMatrix().getCell(row, col).compareTo(other.getMatrix().getCell(row, col));
				if (c != 0) {
					return c;
				}
			}
		}

		return 0;
	}
	
	public int columnCount() {
		if (rowCount() == 0) {
			return 0;
		}
		// Reports the width of row 0 only.
		return getMatrix().getRow(0).length;
	}
	
	public int rowCount() {
		return getMatrix().countRows();
	}
	
	/**
	 * Returns the row at the given index.
	 */
	public ExpressionList[] getRow(int index) {
		// An index outside 0 to countRows-1 raises IllegalArgumentException instead of reaching
		// the array.
		if (index < 0 || index >= getMatrix().countRows()) {
			throw new IllegalArgumentException("Not enough rows, max size of row is " + getMatrix().countRows());
		}
		return getMatrix().getRow(index);
	}

	@Deprecated
	public final ArrayExpression getMatrix() {
		// Always resolves against MemoryRepository.globalScope, so repository-backed subclasses
		// return the global value here.
		return matrixFor(MemoryRepository.globalScope);
	}
	
	public abstract ArrayExpression matrixFor(VariableRepository source);
	
	public abstract void setMatrix(ArrayExpression input, VariableRepository target);
}
