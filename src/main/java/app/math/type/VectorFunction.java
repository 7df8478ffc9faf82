/*
 * The "vec" command adds no behaviour of its own and defers to what follows it. evaluate evaluates
 * whatever list.resolve yields, using the same parser and list. evaluateTop takes the parser's
 * next non-empty item and evaluates that at top level, so any ParseException comes from that item.
 */
package app.math.type;

import app.expr.ExpressionList;
import app.expr.nodes.Command;
import app.expr.nodes.NodeList;
import app.expr.nodes.TeXParser;
import app.tex2.ParseException;

public class VectorFunction extends Command {

    public VectorFunction() {
        super("vec");
    }

    @Override
    public ExpressionList evaluate(TeXParser parser, NodeList list) throws ParseException {
        return (list.resolve(parser)).evaluate(parser, list);
    }

    @Override
    public Object clone() {
        return new VectorFunction();
    }

    @Override
    public ExpressionList evaluateTop(TeXParser parser) throws ParseException {
        return (parser.nextNonEmpty()).evaluateTop(parser);
    }
}
