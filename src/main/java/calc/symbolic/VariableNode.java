package calc.symbolic;

import app.config.EvaluationConfig;
import app.convert.ExpressionConverter;
import app.expr.ExpressionList;
import app.latex2.MathEngine;
import app.parser.error.ParseException;
import app.parser.error.ParserErrorCode;
import calc.token.Token;
import formula.latex.RendererFactory;
import mathexpr.BaseExpression;
import mathexpr.Constant;

/**
 * A variable or constant leaf. A kept variable prints its name, a named constant its machine name,
 * and any other variable its stored value in parentheses; a variable without a value stays a name.
 */
public class VariableNode extends TreeNode<BaseExpression> {
	public VariableNode(BaseExpression element) {
		super(element);
	}

	@Override
	public String acceptVisitor(MathEngine engine) {
		return RendererFactory.create(engine).renderVariable(this);
	}

	@Override
	public String toExpressionString(EvaluationConfig evalCfg) {
		if (element instanceof Constant && ((Constant) element).isStringConstant()) {
			return element.getDisplayName();
		}
		String name = element.getName2();
		if (evalCfg.shouldKeepVariable(name)) {
			return name;
		}
		ExpressionList value = element.getValue(evalCfg.getPrinter());
		if (value.isEmpty()) {
			return name;
		}
		try {
			return "(" + ExpressionConverter.toStringWithContext(value, evalCfg) + ")";
		} catch (ParseException e) {
			throw new ParseException(ParserErrorCode.INVALID_VARIABLE_VALUE, element);
		}
	}

	@Override
	public VariableNode copy() {
		VariableNode copy = new VariableNode(element);
		for (TreeNode<? extends Token> child : getChildren()) {
			copy.addChild(child.copy());
		}
		return copy;
	}
}
