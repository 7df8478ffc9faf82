/*
 * Keeps a matrix in a variable repository under the token's name rather than in the token itself.
 * matrixFor looks that name up; when nothing is stored, it creates a matrix of the set dimensions
 * (3 by 3 when none are set), resets it, stores it and returns it. setMatrix replaces the stored
 * entry.
 */
package app.matrix;

import jsonmodel.AttributeMap;
import app.expr.ArrayExpression;
import app.parser.tokens.TokenType;
import mathexpr.VariableRepository;

import java.util.function.Consumer;

/**
 * Matrix kept in a variable repository under its name, created on first access.
 */
public class LazyMatrixVariable extends MatrixToken {

	private ArrayExpression.Shape dimensions;
	
	private Consumer<ArrayExpression> resetAction = (m) -> resetMatrix(m);
	
	public LazyMatrixVariable(String symbol, TokenType syntax)  {
		super(symbol, syntax);
	}

	public LazyMatrixVariable(AttributeMap attrs) {
		super(attrs);
	}

	private static void resetMatrix(ArrayExpression matrix) {
		matrix.reset();
	}

	public ArrayExpression matrixFor(VariableRepository source) {
		String varName = getName();

		ArrayExpression output = source.getMatrixValue(varName);

		if (output == null) {
			ArrayExpression.Shape size = dimensions != null ? dimensions : new ArrayExpression.Shape(3, 3);

			output = new ArrayExpression(size.getRows(), size.getCols());
			resetAction.accept(output);
			source.setMatrixValue(varName, output);
		}

		return output;
	}

	@Override
	public void setMatrix(ArrayExpression input, VariableRepository target) {
		
		// Makes sure an entry exists under the name, which the next line then overwrites with the
		// input.
		matrixFor(target);
		target.setMatrixValue(getName(), input);
	}
	

}
