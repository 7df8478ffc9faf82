/*
 * Converts a left-delimiter command, and everything up to its matching right command, into
 * expression tokens. The delimiter right after the command picks the path. A round or square
 * opener emits an opening bracket and leaves the contents to later tokens. A bar collects tokens
 * up to a closing bar and wraps them as an absolute value or a determinant. A left-brace symbol
 * collects tokens up to the right command and emits them between braces. A dot emits nothing, and
 * any other delimiter throws an EvalError.
 */
package app.latex.commands;

import app.convert.ExpressionBuilder;
import app.expr.ExpressionList;
import app.expr.nodes.Command;
import app.expr.nodes.CharToken;
import app.expr.nodes.NodeList;
import app.expr.nodes.ReferenceToken;
import app.expr.nodes.TeXParser;
import app.expr.nodes.Token;
import app.functions2.LeftBraceSymbol;
import app.matrix.DeterminantTokens;
import app.matrix.MatrixToken;
import app.parser.tokens.TokenType;
import app.tex2.ParseException;
import components.ExponentNode;
import components.ComponentFactory;
import errors.EvalError;
import function.FunctionFactory;

public class LeftCommand extends Command {

    public LeftCommand() {
        this("left");
    }

    /**
     * Reads tokens until a right command evaluates to a single absolute-value close. A right
     * command that yields anything else, such as a closing bracket from a nested pair, is appended
     * as ordinary content and the loop goes on. Running out of visible tokens first throws.
     */
    private ExpressionList parseAbs(TeXParser parser, NodeList nodeList) throws ParseException {
        ExpressionList expList = new ExpressionList();
        while (nodeList.firstVisible() != null) {
            Token t = nodeList.nextToken(parser);
            if (t instanceof ReferenceToken && ((ReferenceToken)t).getName().equals("right") || (t instanceof RightCommand)) {
                ExpressionList parts = t.evaluate(parser, nodeList);
                if (parts.size() == 1 && parts.first().getType() == TokenType.B_ABS_CLOSE) {
                    // Since && binds tighter than ||, two cases make a determinant: exactly one
                    // MatrixToken, or any non-empty list that starts with a matrix function. For
                    // example, [MatrixToken] gives det around it, while [x, +, 1] gives abs(x+1).
                    if (expList.size() == 1 && expList.first() instanceof MatrixToken || expList.isNotEmpty() && expList.first().getType() == TokenType.FUN_MATRIX) {
                        return ExpressionBuilder.buildSingleWrapped(DeterminantTokens.createDetToken(), expList); // determinant
                    }
                    else {
                        return ExpressionBuilder.buildParenthesized(FunctionFactory.newAbs(), expList);  // absolute value
                    }
                }
                else {
                    expList.addAll(parts);
                }
            }
            else {
                expList.addAll(t.evaluate(parser, nodeList));
            }
        }
        throw new EvalError("Invalid abs function argument. Missing \\right| command");
    }

    /**
     * Collects evaluated tokens until the next visible token is a right command. Then it evaluates
     * that command to get the closing part. The loop only peeks at the right command, so the
     * resolve after the loop consumes it exactly once.
     */
    private ExpressionList parseUntilRight(TeXParser parser, NodeList nodeList) throws ParseException {
        ExponentNode lb = ComponentFactory.openBrace();
        ExponentNode opening = null;
        ExpressionList exp = new ExpressionList();
        ExpressionList result = new ExpressionList();
        while (true) {
            Token t = nodeList.firstVisible();
            if (t instanceof RightCommand || (t instanceof ReferenceToken && ((ReferenceToken)t).getName().equals("right"))) {
                break;
            }
            // The end check comes after the right-command check, so a missing right command is
            // reported only once the tokens run out.
            if (t == null) {
                throw new EvalError("Missing a \\right command that matches the previous \\left command");
            }
            exp.addAll(nodeList.resolve(parser).evaluate(parser, nodeList));
        }
        // match user's brace if it exists
        ExpressionList closing = nodeList.resolve(parser).evaluate(parser, nodeList);
        // A right-dot gives an empty closing. The opening brace is then dropped as well, so no
        // unmatched brace is emitted.
        if (closing.isEmpty()) {
            lb = null;
        }
        // In effect the brace and the closing part go together. With a right-dot both are left
        // out. With a real closer the result is brace, content, closing.
        if (!closing.isEmpty() || !exp.isNotEmpty() || exp.first().getType() != TokenType.FUN_MATRIX) {
            opening = lb;
        }
        if (opening != null) {
            result.add(opening);
        }
        result.addAll(exp);
        if (opening != null) {
            result.addAll(closing);
        }
        return result;
    }

    /**
     * Returns an empty list when no visible token follows the command.
     */
    private ExpressionList parseDelimiter(TeXParser parser, NodeList nodeList) throws ParseException {
        ExpressionList result = new ExpressionList();
        if (nodeList.firstVisible() != null) {
            Token t = nodeList.nextToken(parser);
            if (t instanceof CharToken) {
                char ch = ((CharToken)t).getSymbol();
                if (ch == '(') {
                    result.add(ComponentFactory.openBracket());
                }
                else if (ch == '[') {
                    // Round and square openers map to the same opening bracket, so which kind was
                    // used is not kept.
                    result.add(ComponentFactory.openBracket());
                }
                else if (ch == '|') {
                    // The bar path consumes everything through its right command, and its result
                    // already holds the whole wrapped expression.
                    result.addAll(parseAbs(parser, nodeList));
                }
                else if (ch == '.') ;
                else {
                    throw new EvalError("Invalid symbol after \\left command: " + ch);
                }
            }
            else if (t instanceof ReferenceToken) {
                // A named delimiter is looked up in the parser's factory, and only a left-brace
                // symbol is accepted.
                Command c = parser.getFactory().findSymbol(((ReferenceToken)t).getName());
                if (c instanceof LeftBraceSymbol) {
                    result.addAll(parseUntilRight(parser, nodeList));
                }
                else {
                    throw new EvalError("Invalid symbol after \\left command: " + t);
                }
            } else if (t instanceof LeftBraceSymbol) {
                result.addAll(parseUntilRight(parser, nodeList));
            }
            else {
                // invalid token
                throw new EvalError("Invalid symbol after \\left command: " + t);
            }
        }
        return result;
    }

    @Override
    public ExpressionList evaluate(TeXParser parser, NodeList nodeList) throws ParseException {
        return parseDelimiter(parser, nodeList);
    }

    @Override
    public Object clone() {
        return new LeftCommand(getName());
    }

    @Override
    public ExpressionList evaluateTop(TeXParser parser) throws ParseException {
        return parseDelimiter(parser, parser);
    }

    public LeftCommand(String id) {
        super(id);
    }
}
