/*
 * Wraps one evaluated argument between overline start and end markers. The argument is the next
 * resolved token, evaluated against the same node list, so an argument that reads more tokens
 * takes them from the same stream.
 */
package app.latex.commands;

import app.expr.ExpressionList;
import app.expr.nodes.Command;
import app.expr.nodes.NodeList;
import app.expr.nodes.TeXParser;
import app.expr.nodes.Token;
import app.tex2.ParseException;
import components.ComponentFactory;

public class OverlineCommand extends Command {

    public OverlineCommand() {
        super("overline");
    }

    private ExpressionList parseOverline(TeXParser parser, NodeList nodeList) throws ParseException {
        ExpressionList result = new ExpressionList();
        // The start marker goes in before the argument is read, so it always comes before the
        // argument's tokens. The end marker closes the span even when the argument evaluates to
        // nothing.
        result.add(ComponentFactory.overlineStart());
        Token t = nodeList.resolve(parser);
        result.addAll(t.evaluate(parser, nodeList));
        result.add(ComponentFactory.overlineEnd());
        return result;
    }

    @Override
    public ExpressionList evaluate(TeXParser parser, NodeList nodeList) throws ParseException {
        return parseOverline(parser, nodeList);
    }

    @Override
    public Object clone() {
        return new OverlineCommand();
    }

    @Override
    public ExpressionList evaluateTop(TeXParser parser) throws ParseException {
        return parseOverline(parser, parser);
    }
}
