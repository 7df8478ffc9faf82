package app.matrix;

import jsonmodel.AttributeMap;
import app.expr.ArrayExpression;
import app.expr.ExpressionList;
import app.parser.tokens.TokenType;
import calc.token.Token;
import tokens.numeric.TokenFactory;

/**
 * Creates variable, fixed, named and other matrix tokens.
 */
public class MatrixTokenFactory {

	/**
	 * Create a matrix token by type.
	 */
	public static Token createMatrixToken(TokenType syntax, AttributeMap attrs) {
		// Token types without a matrix token return null.
		switch(syntax) {
		case VAR_MAT_A:
			return new VarMatAToken(attrs);
		case VAR_MAT_B:
			return new VarMatBToken(attrs);
		case VAR_MAT_C:
			return new VarMatCToken(attrs);
		case VAR_MAT_D:
			return new VarMatDToken(attrs);
		case VAR_MATRIX:
			// Order matters: a fixedRow key wins over a symbol, a non-empty symbol gives a named
			// matrix kept in a repository, and otherwise the value is held inline.
			if (attrs.hasKey("fixedRow")) {
				return new FixedSizeMatrixVariable(attrs);
			}
			else if (attrs.getString("symbol") != null && !attrs.getString("symbol").isEmpty()) {
				// named matrix
				return new LazyMatrixVariable(attrs);
			}
			return new MatrixVariable(attrs);
		case VAR_MAT_ANS:
			return new VarMatAnsToken(attrs);
		default:
			return null;
		}
	}

	/**
	 * Creates a new row X col matrix with all values set to zero.
	 */
	public static ArrayExpression zeroMatrix(int rows, int columns) {
		// Example: zeroMatrix(2, 3) gives six cells, each a one-token expression holding digit 0;
		// every cell gets its own token array.
		ArrayExpression newMatrix = new ArrayExpression(rows, columns);
		for (int r=0;r < rows;r++) {
			for (int c=0;c < columns;c++) {
				Token[] cell = new Token[] {TokenFactory.digit0()};
				newMatrix.setCopy(r, c, new ExpressionList(cell));
			}
		}

		return newMatrix;
	}

	public static MatrixToken wrapMatrix(ArrayExpression source) {
		return new MatrixVariable(source);
	}


	/**
	 * Creates a matrix token that is stored under the given name.
	 */
	public static MatrixToken namedMatrix(String name) {
		// The matrix lives in the repository under this name, not in the token.
		return new LazyMatrixVariable(name, TokenType.VAR_MATRIX);
	}

	/**
	 * Create a new matrix token from the given cells.
	 * The values of the input array are copied.
	 */
	public static MatrixToken fromCells(ExpressionList[][] input) {
		return fromCellsWithFlag(input, true);
	}
	
	/**
	 * The copy flag is passed straight to the ArrayExpression constructor.
	 */
	public static MatrixToken fromCellsWithFlag(ExpressionList[][] input, boolean copy) {
		return new MatrixVariable(input, copy);
	}

	static class VarMatAToken extends LazyMatrixVariable {
		VarMatAToken(AttributeMap attrs) {
			super(attrs);
		}
	}

	static class VarMatBToken extends LazyMatrixVariable {
		VarMatBToken(AttributeMap attrs) {
			super(attrs);
		}
	}

	static class VarMatCToken extends LazyMatrixVariable {
		VarMatCToken(AttributeMap attrs) {
			super(attrs);
		}
	}

	static class VarMatDToken extends LazyMatrixVariable {
		VarMatDToken(AttributeMap attrs) {
			super(attrs);
		}
	}

	static class VarMatAnsToken extends LazyMatrixVariable {
		VarMatAnsToken(AttributeMap attrs) {
			super(attrs);
		}
	}

}
