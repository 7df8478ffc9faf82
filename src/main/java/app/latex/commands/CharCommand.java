/*
 * A token that does no work of its own: evaluating it hands control to the next token, and
 * formatting it gives the parser's subscript character as a string.
 */
package app.latex.commands;

import app.expr.ExpressionList;
import app.expr.nodes.NodeList;
import app.expr.nodes.TeXParser;
import app.expr.nodes.Token;
import app.tex2.ParseException;

public class CharCommand implements Token {

    @Override
    public ExpressionList evaluate(TeXParser parser, NodeList nodeList) throws ParseException {
        Token front = nodeList.resolve(parser);
        return front.evaluateTop(parser);
    }

    @Override
    public CharCommand clone() {
        return new CharCommand();
    }

    @Override
    public ExpressionList evaluateTop(TeXParser parser) throws ParseException {
        return parser.nextNonEmpty().evaluateTop(parser);
    }

    @Override
    public String format(TeXParser parser) {
        // Character.toChars turns the code point into one or two chars, so characters outside the
        // basic plane are kept whole.
        return new String(Character.toChars(parser.subscriptChar()));
    }
}
