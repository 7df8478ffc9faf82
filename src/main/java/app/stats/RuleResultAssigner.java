/*
 * Visitor that applies a list of rules name -> value, held in row 0 of a named vector, to
 * variables. Any other result is ignored without error. For each rule the left side receives a
 * copy of the value, and a symbol or matrix registered under the same name through putSymbol or
 * putMatrix gets its own copy, so registration must happen before accept.
 */
package app.stats;

import app.expr.ExpressionList;
import app.matrix.MatrixToken;
import app.parser.tokens.TokenType;
import app.util.Logger;
import app.vector.NamedVectorToken;
import calc.token.Token;
import evaluation.ListResult;
import evaluation.MatrixResult;
import evaluation.Result;
import mathexpr.BaseExpression;
import mathexpr.Constant;
import mathexpr.VariableRepository;
import visitor.Visitor;

import java.util.TreeMap;

/**
 * Applies the rules of a rule-list result ({@code name -> value}) to the named
 * variables and to any registered matrices and symbols of the same name.
 */
public class RuleResultAssigner implements Visitor
{
	/**
	 * Keys compare case-insensitively, so "A" and "a" share one entry and a later put replaces the
	 * earlier one.
	 */
	private TreeMap<String, MatrixToken> matrices;
	private TreeMap<String, BaseExpression> symbols;
	private final VariableRepository context;

	public RuleResultAssigner(VariableRepository context)
	{
		matrices = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
		symbols = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
		this.context = context;
	}

	@Override
	public void accept(Result result)
	{
		if (!(result instanceof ListResult)) {
			return;
		}

		MatrixResult list = (ListResult) result;
		if (!(list.getMatrix() instanceof NamedVectorToken)) {
			return;
		}

		for (ExpressionList row : ((NamedVectorToken) list.getMatrix()).getRow(0)) {
			// A rule needs at least three tokens: for x -> 2 + 1, token 0 is x and tokens 2 to the
			// end, 2 + 1, form the value.
			if (row.size() >= 3 && row.get(1).getType() == TokenType.OPERATOR_RULE) {
				Token leftSide = row.get(0);
				ExpressionList rightSide = row.slice(2, row.size()).deepCopy();

				if (leftSide instanceof BaseExpression) {
					BaseExpression variable = (BaseExpression) leftSide;
					// A constant is not assigned, yet a registered symbol of the same name still
					// is.
					if (!(variable instanceof Constant)) {
						variable.setValue(rightSide, context);
					}
					if (symbols.containsKey(variable.getName2())) {
						BaseExpression var = symbols.get(variable.getName2());
						if (var != null) {
							var.setValue(rightSide.deepCopy(), context);
						}
					}
					// A registered matrix is updated only when the value is a single matrix token.
					if (matrices.containsKey(variable.getName2()) && rightSide.size() == 1 && rightSide.get(0) instanceof MatrixToken) {
						MatrixToken var = matrices.get(variable.getName2());
						if (var != null) {
							var.setMatrix(((MatrixToken) rightSide.get(0)).matrixFor(context).deepCopy(), context);
						}
					}
				} else if (leftSide instanceof MatrixToken) {
					if (rightSide.size() == 1 && rightSide.get(0) instanceof MatrixToken) {
						MatrixToken value2 = (MatrixToken) rightSide.get(0);

						((MatrixToken) leftSide).setMatrix(value2.matrixFor(context).deepCopy(), context);
						if (matrices.containsKey(((MatrixToken) leftSide).getName2())) {
							MatrixToken var = matrices.get(((MatrixToken) leftSide).getName2());
							if (var != null) {
								var.setMatrix(value2.matrixFor(context).deepCopy(), context);
							}
						}
					} else {
						// A matrix left side with a non-matrix value is skipped unless error
						// throwing is enabled.
						if (Logger.throwErrors) {
							Logger.throwCause(new UnsupportedOperationException());
						}
					}
				}
			}
		}
	}

	public void putMatrix(String variableId, MatrixToken matrixToken)
	{
		matrices.put(variableId, matrixToken);
	}

	public void putSymbol(String variableId, BaseExpression baseExpression)
	{
		symbols.put(variableId, baseExpression);
	}
}
