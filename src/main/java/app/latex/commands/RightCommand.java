/*
 * Turns a right-delimiter command into its closing token, which is the form the left-command
 * parsing matches against. It reads the one delimiter token after the command. Round and square
 * closers both give a closing bracket, and a bar gives an absolute-value close. A right-brace
 * symbol, named or already resolved, gives a closing brace. A dot gives nothing, and anything else
 * throws an EvalError.
 */
package app.latex.commands;

import app.expr.ExpressionList;
import app.expr.nodes.Command;
import app.expr.nodes.CharToken;
import app.expr.nodes.NodeList;
import app.expr.nodes.ReferenceToken;
import app.expr.nodes.TeXParser;
import app.expr.nodes.Token;
import app.functions2.RightBraceSymbol;
import app.tex2.ParseException;
import components.ComponentFactory;
import errors.EvalError;

public class RightCommand
extends Command {
    public RightCommand() {
        this("right");
    }

    private ExpressionList parseRightDelimiter(TeXParser parser, NodeList nodeList) throws ParseException {
        ExpressionList expList = new ExpressionList();
        // With no visible token left the result is empty, the same as after a dot.
        if (nodeList.firstVisible() != null) {
            Token t = nodeList.nextToken(parser);
            if (t instanceof CharToken) {
                char ch = ((CharToken)t).getSymbol();
                if (ch == ')') {
                    expList.add(ComponentFactory.closeBracket());
                } else if (ch == ']') {
                    expList.add(ComponentFactory.closeBracket());
                } else if (ch == '|') {
                    // The bar gives a distinct absolute-value close. That single token is what the
                    // left command's bar loop waits for to end an absolute value or determinant.
                    expList.add(ComponentFactory.absClose());
                } else if (ch == '.') ;
                else {
                    throw new EvalError("Invalid symbol after \\right command: " + ch);
                }
            } else if (t instanceof ReferenceToken) {
                Command c = parser.getFactory().findSymbol(((ReferenceToken)t).getName());
                if (c instanceof RightBraceSymbol) {
                    expList.add(ComponentFactory.closeBrace());
                } else {
                    // Unlike the character branch, this message names the reference token by its
                    // name.
                    throw new EvalError("Invalid symbol after \\right command: " + ((ReferenceToken)t).getName());
                }
            } else if (t instanceof RightBraceSymbol) {
                expList.add(ComponentFactory.closeBrace());
            } else {
                throw new EvalError("Invalid symbol after \\right command: " + t);
            }
        }
        return expList;
    }

    @Override
    public ExpressionList evaluate(TeXParser parser, NodeList nodeList) throws ParseException {
        return parseRightDelimiter(parser, nodeList);
    }

    @Override
    public Object clone() {
        return new RightCommand(this.getName());
    }

    @Override
    public ExpressionList evaluateTop(TeXParser parser) throws ParseException {
        return parseRightDelimiter(parser, parser);
    }

    public RightCommand(String identifier) {
        super(identifier);
    }
}
