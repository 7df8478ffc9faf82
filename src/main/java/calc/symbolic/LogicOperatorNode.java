/*
 * Converts prefix and logic operator nodes into expression strings, and answers number, parity and
 * truth queries for them. toExpressionString sends prefix and loop operators to
 * iteratedOperatorString. It writes logic negation and square roots as function calls. Otherwise
 * it prints the operator before its operand, and wraps the result when needsParentheses finds a
 * precedence or ancestor clash.
 */
package calc.symbolic;

import app.config.EvaluationConfig;
import app.convert.ExpressionConverter;
import app.parser.error.ParseException;
import app.parser.error.ParserErrorCode;
import app.parser.tokens.TokenType;
import calc.token.Token;
import elements.Operator;
import formula.latex.RendererFactory;
import app.latex2.MathEngine;
import operators.LoopOperator;
import operators.PrefixOperator;

import java.util.function.BiFunction;

/**
 * Renders prefix and logic operator nodes. A negation also passes number, integer and evenness
 * checks to its single child and swaps truth with falsity.
 */
public class LogicOperatorNode extends TreeNode<Operator> {
	public LogicOperatorNode(Operator operator) {
		super(operator);
	}

	/**
	 * Builds Name(operand,{index,start,end}) for a loop operator. The lower bound is parsed into a
	 * tree that must have exactly two children, the left one a variable node. For example,
	 * lower-bound children i and 1 with upper bound n give Name(body,{i,1,n}). Prefix operators
	 * format themselves through formatWithPower.
	 */
	private String iteratedOperatorString(EvaluationConfig evalCfg) {
		StringBuilder sb = new StringBuilder();
		var operator = getOperator();
		if (operator instanceof LoopOperator) {
			LoopOperator loop = (LoopOperator) operator;
			sb.append(loop.getFunction().getDisplayName());
			sb.append("(");
			sb.append(getOperand().toExpressionString(evalCfg));
			sb.append(",{");
			TreeNode<? extends Token> startIndex = converter.ExpressionConverter.buildTree(loop.getLowerBound(), evalCfg);
			startIndex.checkArgCount(2);
			TreeNode<? extends Token> startNode = startIndex.getOperand();
			// A lower bound whose left side is not a plain variable cannot name the loop index, so
			// conversion stops with NO_VARIABLE_FOUND.
			if (!(startNode instanceof VariableNode)) {
				throw new ParseException(ParserErrorCode.NO_VARIABLE_FOUND, loop);
			}
			sb.append(startNode.toExpressionString(evalCfg));
			sb.append(",");
			sb.append(startIndex.getRightOperand().toExpressionString(evalCfg));
			sb.append(",");
			sb.append(ExpressionConverter.toStringWithContext(loop.getUpperBound(), evalCfg));
			sb.append("})");
		} else if (operator instanceof PrefixOperator) {
			PrefixOperator loop = (PrefixOperator) operator;
			return loop.formatWithPower(evalCfg, this);
		}
		return sb.toString();
	}

	@Override
	public String acceptVisitor(MathEngine engine) {
		return RendererFactory.create(engine).renderUnary(this);
	}

	@Override
	public String toExpressionString(EvaluationConfig evalCfg) {
		if (getElement() instanceof PrefixOperator) {
			return iteratedOperatorString(evalCfg);
		}
		final var opr = getElement().getType();
		switch (opr) {
		case OPERATOR_LOGIC_NOT:
			// The JCM engine takes a tilde prefix; other engines get a Not(...) call.
			if (evalCfg.getEngine() == EvaluationConfig.Engine.JCM) {
				return "(~(" + getOperand().toExpressionString(evalCfg) + "))";
			} else {
				return "Not(" + getOperand().toExpressionString(evalCfg) + ")";
			}
		case OPERATOR_SQRT: {
			return "Sqrt[" + getFirstChild().toExpressionString(evalCfg) + "]";
		}
		}

		// Fallback: the operator text comes first, then the operand. For example, a negative b
		// under a subtraction gives (-b), so the whole expression reads a-(-b) rather than a--b.
		StringBuilder sb = new StringBuilder();
		if (needsParentheses()) {
			sb.append("(");
		}
		sb.append(getOperator().toString());
		sb.append(getOperand().toExpressionString(evalCfg));
		if (needsParentheses()) {
			sb.append(")");
		}
		return sb.toString();
	}
	
	@Override
	public LogicOperatorNode copy() {
		// The children are copied, and addChild makes the copy the parent of each child copy.
		LogicOperatorNode copy = new LogicOperatorNode(element);
		// The copy shares this node's operator token; only the nodes are duplicated.
		for (TreeNode<? extends Token> child : getChildren()) {
			copy.addChild(child.copy());
		}
		return copy;
	}

	/**
	 * Returns true if this node needs parentheses when transforming to a string.
	 * 
	 * @return true if this node needs parentheses when transforming to a string
	 */
	public boolean needsParentheses() {
		// A root node compares against precedence 0, so it is parenthesized by this rule only if
		// its own operator precedence is 0 or lower.
		int parentPrecedence;
		if (getParent() != null) {
			parentPrecedence = getParent().getPrecedence();
		} else {
			parentPrecedence = 0;
		}
		if (getOperator().getPrecedence() <= parentPrecedence) {
			return true;
		}
		// Second rule: the node also needs parentheses when any ancestor, not just the parent, has
		// the same token type. Subtraction and negation count as one kind, so -x anywhere below a
		// subtraction is wrapped.
		BiFunction<TokenType, TokenType, Boolean> function = new BiFunction<>() {
			@Override
			public Boolean apply(TokenType nodeToken, TokenType parentToken) {
				if (nodeToken == TokenType.OPERATOR_SUBTRACT || nodeToken == TokenType.OPERATOR_NEGATIVE) {
					if (parentToken == TokenType.OPERATOR_SUBTRACT || parentToken == TokenType.OPERATOR_NEGATIVE) {
						return true;
					}
				} else if (nodeToken == parentToken) {
					return true;
				}
				return false;
			}
		};
		TreeNode<?> parent = getParent();
		while (parent != null) {
			if (function.apply(this.getElement().getType(), parent.getElement().getType())) {
				return true;
			}
			parent = parent.getParent();
		}
		return false;
	}

	@Override
	public boolean isEven() {
		// A negative with exactly one child has that child's parity, e.g. -4 is even; the same
		// forwarding is used for the integer and number checks below.
		if (getElement().getType() == TokenType.OPERATOR_NEGATIVE && childCount() == 1) {
			return getChildren().get(0).isEven();
		}
		return super.isEven();
	}

	@Override
	public boolean isInteger() {
		if (getElement().getType() == TokenType.OPERATOR_NEGATIVE && childCount() == 1) {
			return getChildren().get(0).isInteger();
		}
		return super.isInteger();
	}

	@Override
	public boolean isNumber() {
		if (getElement().getType() == TokenType.OPERATOR_NEGATIVE && childCount() == 1) {
			return getChildren().get(0).isNumber();
		}
		return super.isNumber();
	}

	@Override
	public TruthValue getTruth() {
		// For a one-child negative the questions swap: this node's truth is the child's falsity,
		// and getFalsity below mirrors it.
		if (getElement().getType() == TokenType.OPERATOR_NEGATIVE && childCount() == 1) {
			return getChildren().get(0).getFalsity();
		}
		return super.getTruth();
	}

	@Override
	public TruthValue getFalsity() {
		if (getElement().getType() == TokenType.OPERATOR_NEGATIVE && childCount() == 1) {
			return getChildren().get(0).getTruth();
		}
		return super.getFalsity();
	}
}
