/*
 * Turns postfix unit operators into evaluable expression strings, and hands drawing to the
 * engine's postfix renderer. toExpressionString dispatches on the token type. It produces a fixed
 * function call, or calls angleUnitString, which converts relative to the configured angle unit,
 * or temperatureString, which writes conversion formulas with exact fractions. Other types fall
 * back to defaultString, which writes the operand followed by the operator.
 */
package calc.symbolic;

import app.config.EvaluationConfig;
import app.convert.ExpressionConverter;
import app.latex2.MathEngine;
import app.parser.tokens.TokenType;
import calc.token.Token;
import conversion.ExpressionGroups;
import elements.EngineerElement;
import elements.UnitElement;
import formula.latex.RendererFactory;
import app.scripts.StatScriptLoader.FunctionNames;

public class UnitOperatorNode extends TreeNode<UnitElement> {
	public UnitOperatorNode(UnitElement operator) {
		super(operator);
	}

	/**
	 * Values already in the configured unit are only parenthesized; others are wrapped in a
	 * conversion call. For example, with the unit set to DEGREE, a radian node over x gives
	 * RadianToDegree(x).
	 */
	private String angleUnitString(EvaluationConfig config) {
		switch (config.getAngleUnit()) {
		case DEGREE:
			if (getElement().getType() == TokenType.OPERATOR_DEGREE) {
				return "(" + allChildrenToString(config) + ")";
			} else if (getElement().getType() == TokenType.OPERATOR_RADIAN) {
				return "RadianToDegree(" + allChildrenToString(config) + ")";
			} else if (getElement().getType() == TokenType.OPERATOR_GRADIAN) {
				return "GradianToDegree(" + allChildrenToString(config) + ")";
			}
		case RADIAN:
			if (getElement().getType() == TokenType.OPERATOR_RADIAN) {
				return "(" + allChildrenToString(config) + ")";
			} else if (getElement().getType() == TokenType.OPERATOR_DEGREE) {
				return "DegreeToRadian(" + allChildrenToString(config) + ")";
			} else if (getElement().getType() == TokenType.OPERATOR_GRADIAN) {
				return "GradianToRadian(" + allChildrenToString(config) + ")";
			}
		case GRADIAN:
			if (getElement().getType() == TokenType.OPERATOR_GRADIAN) {
				return "(" + allChildrenToString(config) + ")";
			} else if (getElement().getType() == TokenType.OPERATOR_RADIAN) {
				return "RadianToGradian(" + allChildrenToString(config) + ")";
			} else if (getElement().getType() == TokenType.OPERATOR_DEGREE) {
				return "DegreeToGradian(" + allChildrenToString(config) + ")";
			}

		}
		// Reached when none of the cases above returned a string.
		return defaultString(config);
	}

	/**
	 * Named temperature conversions use exact fractions. For example, C_to_F over 100 gives
	 * ((100)*18/10+32), which is 212. F_to_C inverts it, and the Kelvin pair adds or subtracts
	 * 27315/100.
	 */
	private String temperatureString(EvaluationConfig config) {
		var operator = getOperator();
		if (operator instanceof ExpressionGroups) {
			ExpressionGroups exp = (ExpressionGroups) operator;
			String conversionName = exp.getConversionName();
			if (conversionName != null) {
				if ("C_to_F".equalsIgnoreCase(conversionName)) {
					return "((" + allChildrenToString(config) + ")*18/10+32)";
				} else if ("F_to_C".equalsIgnoreCase(conversionName)) {
					return "(((" + allChildrenToString(config) + ")-32)/(18/10))";
				} else if ("C_to_K".equalsIgnoreCase(conversionName)) {
					return "((" + allChildrenToString(config) + ")+27315/100)";
				} else if ("K_to_C".equalsIgnoreCase(conversionName)) {
					return "((" + allChildrenToString(config) + ")-27315/100)";
				}
			}
		}
		// Any other conversion multiplies by the group's factor, parsed from its decimal text;
		// this cast requires the operator to be an ExpressionGroups.
		return "((" + allChildrenToString(config) + ")*("
				+ ExpressionConverter.toStringWithContext(ExpressionConverter.parseDecimal(((ExpressionGroups) getOperator()).getFactor()), config) + "))";
	}

	private String defaultString(EvaluationConfig evalCfg) {
		StringBuilder sb = new StringBuilder();
		int parentPrecedence;
		if (getParent() != null) {
			parentPrecedence = getParent().getPrecedence();
		} else {
			parentPrecedence = 0;
		}
		// Unlike LogicOperatorNode, parentheses appear here only when the parent's precedence is
		// strictly higher; equal precedence is left bare.
		if (getOperator().getPrecedence() < parentPrecedence) {
			sb.append("(");
		}
		sb.append(getOperand().toExpressionString(evalCfg));
		sb.append(getOperator().toString());
		if (getOperator().getPrecedence() < parentPrecedence) {
			sb.append(")");
		}
		return sb.toString();
	}

	@Override
	public String acceptVisitor(MathEngine engine) {
		return RendererFactory.create(engine).renderPostfix(this);
	}

	@Override
	public String toExpressionString(EvaluationConfig evalCfg) {
		switch (element.getType()) {
		case OPERATOR_FACTORIAL:
			return "Factorial(" + allChildrenToString(evalCfg) + ")";
		case OPERATOR_PERCENT:
			return "Percent(" + allChildrenToString(evalCfg) + ")";
		case OPERATOR_POSTFIX_D:
			// The children are printed under a clone of the config with keepVariables applied to
			// x, so the caller's config is not altered; the derivative is taken with respect to x.
			EvaluationConfig tmp = evalCfg.clone().keepVariables("x");
			return "D(" + allChildrenToString(tmp) + ",x)";
		case OPERATOR_NORMALIZE_VARIATE:
			return FunctionNames.normalizeVariate + "(" + allChildrenToString(evalCfg) + ")";
		case OPERATOR_ESTIMATE_X:
			return FunctionNames.estimateX + "(" + allChildrenToString(evalCfg) + ")";
		case OPERATOR_ESTIMATE_X2:
			return FunctionNames.estimateX2 + "(" + allChildrenToString(evalCfg) + ")";
		case OPERATOR_ESTIMATE_Y:
			return FunctionNames.estimateY + "(" + allChildrenToString(evalCfg) + ")";
		case OPERATOR_METRIC_CONVERSION:
			return temperatureString(evalCfg);
		case OPERATOR_ENGINEER:
			final var engOpr = (EngineerElement) getOperator();
			// Engineering suffixes become a product with the element's multiplier.
			return "((" + allChildrenToString(evalCfg) + ")*(" + engOpr.getMultiplier() + "))";
		case OPERATOR_DEGREE:
		case OPERATOR_RADIAN:
		case OPERATOR_GRADIAN:
			return angleUnitString(evalCfg);
		}

		return defaultString(evalCfg);
	}

	@Override
	public UnitOperatorNode copy() {
		// The children are copied, and addChild makes the copy the parent of each child copy.
		UnitOperatorNode copy = new UnitOperatorNode(element);
		// The copy shares this node's unit token; only the nodes are duplicated.
		for (TreeNode<? extends Token> child : getChildren()) {
			copy.addChild(child.copy());
		}
		return copy;
	}
}
