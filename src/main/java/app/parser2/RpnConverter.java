/*
 * Converts an infix token list into postfix order with an operator stack, in the shunting-yard
 * manner. current and previous hold the last two tokens handled, and they drive the checks for
 * missing operands, unary minus and plus, implicit multiplication and empty argument lists. Commas
 * and semicolons turn brackets into list, sequence or compound-expression functions, and each
 * separator raises the function's parameter count. toRpn clears the shared output and stack, feeds
 * every token to processToken, then feeds a closing-bracket sentinel until the stack is empty. The
 * returned list belongs to the converter and is cleared by the next toRpn.
 */
package app.parser2;

import app.expr.ExpressionList;
import components.ComponentFactory;
import components.ExponentNode;
import app.matrix.MatrixToken;
import app.parser.error.InvalidCommaException;
import app.parser.error.MissingParenthesesException;
import app.parser.error.ParseException;
import app.parser.error.ParserErrorCode;
import app.parser.tokens.Associativity;
import app.parser.tokens.TokenType;
import app.scripts.StatScriptLoader;
import elements.Operator;
import elements.UnitElement;
import operators.ConstantFactory;
import util.ErrorArgs;
import calc.token.StringToken;
import calc.token.Token;
import calc.token.TokenFactory;
import function.FunctionFactory;
import function.NamedFunction;
import java.util.Stack;
import mathexpr.BaseExpression;
import operators.LogOperator;
import operators.PrefixOperator;
import tokens.numeric.DigitToken;
import tokens.numeric.NumberToken;

public class RpnConverter {
	/**
	 * Last token handled, set by advance, and null on a new converter.
	 */
	private Token current;
	private Token previous;

	// final variables
	private final ExpressionList output;
	private final Stack<Token> stack;
	/**
	 * Closing bracket fed after the input so that the stack is flushed.
	 */
	private final ExponentNode sentinel;

	public RpnConverter() {
		output = new ExpressionList();
		stack = new Stack<>();
		sentinel = ComponentFactory.newCloseParen();
		sentinel.setIndexInList(-1);
	}

	/**
	 * List functions may be called with no arguments. Besides FUN_LIST tokens, this also accepts
	 * named functions whose display name equals randomReal's name or TiRand, ignoring case.
	 */
	private boolean isListFunction(Token token) {
		if (token == null) {
			return false;
		}
		if (!(token instanceof NamedFunction)) {
			return false;
		}
		if (token.getType() == TokenType.FUN_LIST) {
			return true;
		}
		var funName = ((NamedFunction)token).displayName();
		return StatScriptLoader.FunctionNames.randomReal.equalsIgnoreCase(funName) || "TiRand".equalsIgnoreCase(funName);
	}

	public static boolean isOperand(Token token) {
		if (token == null) {
			return false;
		}
		// Closing tokens count as operands because a closed group such as (a+b) ends with a value.
		return token instanceof NumberToken ||
			token instanceof DigitToken ||
			token instanceof BaseExpression ||
			token instanceof MatrixToken ||
			token instanceof StringToken ||
			token.isClosing() ||
			token instanceof UnitElement;
	}

	private Token peekStack() {
		return stack.isEmpty() ? null : stack.peek();
	}

	/**
	 * Stops at the first lower-precedence token or at an empty stack, so callers get right
	 * associativity by passing a raised precedence.
	 */
	private void popOperatorsAbove(int precedence) {
		// operators with precedence >= the given one
		for (var top = peekStack(); top != null && top.getPrecedence() >= precedence; top = peekStack()) {
			// pop immediately
			output.add(top);
			stack.pop();
		}
	}

	private void advance(Token token) {
		previous = current;
		current = token;
	}

	public ExpressionList toRpn(ExpressionList tokens) {
		reset();
		output.reserve(tokens.size());
		for (var t : tokens) {
			processToken(t);
		}
		// process sentinel
		do {
			// At least one pass runs even when the stack is already empty. Each pass flushes
			// operators and removes one bracket or operator, and passes repeat until nothing is
			// left.
			processToken(sentinel);
		} while (peekStack() != null);
		return output;
	}

	public void processToken(Token token) {
		// Values go straight to output. Only brackets, operators, functions and separators touch
		// the stack.
		if (token.isNumber()) {
			output.add(token);
		} else if (token.isVariable()) {
			output.add(token);
		} else if (token.isConstant()) {
			// handle constant
			output.add(token);
		} else if (token.isString()) {
			output.add(token);
		} else if (token.isList()) {
			output.add(token);
		} else if (token.isOpening() || token.isOperator() || token.isFunction()) {
			if (token.getAssociativity() == Associativity.PREFIX) {
				if (token.isOpening()) {
					var top = peekStack();
					// The postfix D is swapped for ConstantFactory.newPrefixD, and advance records
					// the new token as current before the operand check below.
					if (top instanceof UnitElement && top.getType() == TokenType.OPERATOR_POSTFIX_D) {
						// a postfix D right before a bracket is replaced by its prefix form
						stack.pop();
						var prefixD = ConstantFactory.newPrefixD();
						stack.push(prefixD);
						advance(prefixD);
					}
				}
				if (isOperand(current)) {
					// implicit multiplication between an operand and a prefix token
					processToken(ConstantFactory.newMultiply());
				}
				// For 2(3), the recursive call pushes a multiply first, and the bracket then goes
				// on top of it.
				stack.push(token);
			} else if (!isOperand(current)) {
				// no operand before the operator
				if (token.getType() == TokenType.OPERATOR_SUBTRACT) {
					// With no operand before it, as at the start of the input or after an opening
					// bracket, a minus becomes a negation that is pushed without popping anything.
					// A plus returns before advance, so current keeps its old value.
					token = ConstantFactory.newNegative();
					stack.push(token);
				} else if (token.getType() == TokenType.OPERATOR_PLUS) {
					// unary plus is dropped
					return;
				} else if (token instanceof Operator) {
					stack.push(token);
				} else {
					throw new ParseException(ParserErrorCode.MISSING_OPERAND_BEFORE, ErrorArgs.of("operator", token.getSymbol()), token);
				}
			} else {
				// Raising the bound by one leaves an equal right-associative operator on the
				// stack, so x op y op z gives x y z op op. A left-associative operator pops its
				// equal instead and gives x y op z op.
				popOperatorsAbove(token.getPrecedence() + (token.getAssociativity() == Associativity.RIGHT_ASSOCIATIVE ? 1 : 0));
				stack.push(token);
			}
		} else if (token.isClosing()) {
			// handle parentheses
			if (current instanceof ExponentNode && ((ExponentNode) current).isOpening() && previous instanceof NamedFunction) {
				// decrement parameter count for 0-param function
				((NamedFunction) previous).decrementParamsCount();
			} else if (!isOperand(current)) {
				// On a new converter, an empty input reaches this point with current null.
				if (current == null) {
					throw new ParseException(ParserErrorCode.MISSING_OPERAND);
				} else if (current.isOpening() && previous != null && previous.isFunction() && isListFunction(previous)) {
					// do nothing, an empty argument list is allowed for list functions
				} else if (token == sentinel) {
					// Reached when the input ends right after an operator, as in 1+.
					throw new ParseException(ParserErrorCode.MISSING_OPERAND_AFTER, ErrorArgs.of("operator", current.getSymbol()), token);
				} else {
					throw new ParseException(ParserErrorCode.MISSING_OPERAND, ErrorArgs.of("operator", token.getSymbol()), token);
				}
			}
			// Flushes operators whose precedence is at least the closing token's before the top is
			// inspected.
			popOperatorsAbove(token.getPrecedence());
			var top = peekStack();
			if (top != null) {
				// The opening bracket is discarded, and a function right under it is emitted after
				// its arguments.
				if (top.isBracket() && ((ExponentNode) top).isOpening()) {
					// pop directly, do not add to output
					stack.pop();
					// if top 1 operator is function, add to output
					var nextTop = peekStack();
					if (nextTop != null && nextTop.isFunction()) {
						output.add(nextTop);
						stack.pop();
						// a sequence holds the arguments of the prefix operator under it
						nextTop = nextTop.getType() == TokenType.FUN_SEQUENCE ? peekStack() : null;
					}
					// getClass() matches PrefixOperator exactly, so subclasses other than
					// LogOperator are not emitted here.
					if (nextTop != null && (nextTop.getClass() == PrefixOperator.class || nextTop instanceof LogOperator)) {
						// a bracket right after \sin or \ln is its argument, so \sin(x)^2 is (sin x)^2
						output.add(stack.pop());
					}
				} else if (top instanceof Operator) {
					output.add(top);
					// token becomes the popped operator, so the final advance records that
					// operator as current instead of the closing token.
					token = stack.pop();
				} else {
					// mixed parentheses or brackets (after pop_until)
					throw new MissingParenthesesException();
				}
			}
		} else if (token instanceof TokenFactory.TermSeparator) { // function sequence separator
			// A comma needs an operand before it, so 1,,2 and (,1) are rejected.
			if (!isOperand(current)) {
				throw new InvalidCommaException(token);
			}
			popOperatorsAbove(token.getPrecedence());
			var top = peekStack();
			if (top == null) {
				// A top-level comma gets a synthetic opening bracket, so 1,2 becomes a list
				// function whose bracket stays on the stack for the sentinel to close.
				top = ComponentFactory.newOpenParen();
				stack.push(top);
			}
			if (!top.isBracket()) {
				throw new InvalidCommaException(token);
			} else {
				// remove the opening bracket
				stack.pop();
			}
			var nextTop = peekStack();
			// A comma inside the bracket of a prefix operator starts a sequence function between
			// the two.
			if (nextTop instanceof PrefixOperator) {
				// start a sequence generator function
				nextTop = FunctionFactory.newSequence();
				stack.push(nextTop);
			}
			// A bracket with no named function under it, as in (1,2), gets a list function.
			if (!(nextTop instanceof NamedFunction)) {
				// start a list function
				var list = FunctionFactory.newList();
				stack.push(list);
				nextTop = list;
			}
			if (!(nextTop.isFunction()) && !nextTop.isOpening()) {
				throw new InvalidCommaException(token);
			}
			// Each comma adds one to the parameter count, and the bracket is pushed back to
			// collect the next argument.
			if (nextTop.isFunction()) {
				((NamedFunction) nextTop).incrementParamsCount();
			}
			stack.push(top);
		} else if (token instanceof TokenFactory.SemicolonToken) { // compound expression separator
			if (!isOperand(current)) {
				throw new ParseException(ParserErrorCode.EXPECTED_OPERAND, ErrorArgs.of("operator", token.getSymbol()), token);
			}
			popOperatorsAbove(token.getPrecedence());
			var top = peekStack();
			// A top-level semicolon pushes a compound-expression function and a bracket, so a;b;c
			// becomes one function, and later semicolons find that bracket.
			if (top == null) {
				stack.push(FunctionFactory.newCompoundExpression());
				top = ComponentFactory.newOpenParen();
				stack.push(top);
			}
			if (!top.isBracket()) {
				throw new ParseException(ParserErrorCode.INVALID_COMPOUND_EXPRESSION, token);
			} else {
				// remove the opening bracket
				stack.pop();
			}
			var nextTop = peekStack();
			// Inside any other bracket, a semicolon is rejected unless a compound-expression
			// function sits right under it.
			if (nextTop == null || !nextTop.isFunction() || nextTop.getType() != TokenType.FUNC_COMPOUND_EXPRESSION) {
				throw new ParseException(ParserErrorCode.INVALID_COMPOUND_EXPRESSION, token);
			}
			((NamedFunction) nextTop).incrementParamsCount();
			stack.push(top);
		} else {
			throw new ParseException(ParserErrorCode.PARSER_NOT_SUPPORTED_TOKEN, token);
		}

		// Every handled token becomes current here, except the dropped unary plus, which returned
		// earlier.
		advance(token);
	}

	/**
	 * Clears only output and stack, and current and previous keep their values.
	 */
	public void reset() {
		output.clear();
		stack.clear();
	}

}
