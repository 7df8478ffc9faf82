/*
 * Holds its matrix inside the token, so matrixFor ignores the repository it is given. setMatrix
 * copies the input's cells into the held matrix instead of swapping in a new object. The attribute
 * constructor requires a value entry, and writeTo writes that entry back as a nested map.
 */
package app.matrix;

import jsonmodel.AttributeMap;
import app.expr.ArrayExpression;
import app.expr.ExpressionList;
import app.parser.tokens.TokenType;
import mathexpr.VariableRepository;

public class MatrixVariable extends MatrixToken {
	
	private final ArrayExpression matrix;
	
	MatrixVariable(ArrayExpression input) {
		super(TokenType.VAR_MATRIX);
		// Keeps the given object itself, so later setMatrix calls change the caller's
		// ArrayExpression as well.
		this.matrix = input;
	}
	
	MatrixVariable(ExpressionList[][] elems, boolean copy) {
		super(TokenType.VAR_MATRIX);
		this.matrix = new ArrayExpression(elems, copy);
	}
	
	MatrixVariable(AttributeMap attrs) {
		super(attrs);
		
		attrs.requireKey("value");
		
		this.matrix = new ArrayExpression(attrs.getArray("value"));
	
	}

	@Override
	public ArrayExpression matrixFor(VariableRepository source) {
		return matrix;
	}
	

	@Override
	public void setMatrix(ArrayExpression input, VariableRepository ignored) {
		matrix.copyFrom(input);
	}
	
	public void writeTo(AttributeMap attrs) {
		super.writeTo(attrs);
		
		AttributeMap matrixData = new AttributeMap();
		matrix.writeTo(matrixData);
		attrs.put("value", matrixData);
	}
}
