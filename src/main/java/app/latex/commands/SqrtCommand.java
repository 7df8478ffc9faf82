/*
 * Converts a square-root command, with an optional bracketed index, into expression tokens. The
 * index is read first because it comes before the radicand. With an index, both parts are
 * evaluated at top level and built as a pair; without one, the radicand alone is wrapped. The
 * top-level entry reuses this path with the parser as the node list.
 */
package app.latex.commands;

import app.convert.ExpressionBuilder;
import app.expr.ExpressionList;
import app.expr.nodes.Command;
import app.expr.nodes.NodeList;
import app.expr.nodes.TeXParser;
import app.expr.nodes.Token;
import app.tex2.ParseException;

public class SqrtCommand extends Command {

    public SqrtCommand() {
        this("sqrt");
    }

    @Override
    public ExpressionList evaluate(TeXParser parser, NodeList nodeList) throws ParseException {
        ExpressionList result = new ExpressionList();
        // Null when no [ ... ] follows, which selects the plain wrapped root below.
        Token index = nodeList.readDelimited(parser, '[', ']'); // radical index
        Token operand = nodeList.resolve(parser); // radicand
        if (index != null) {
            result.addAll(ExpressionBuilder.buildPair(index.evaluateTop(parser), operand.evaluateTop(parser)));
        }
        else {
            result.addAll(ExpressionBuilder.buildWrapped(operand.evaluateTop(parser)));
        }
        return result;
    }

    @Override
    public Object clone() {
        return new SqrtCommand(getName());
    }

    @Override
    public ExpressionList evaluateTop(TeXParser parser) throws ParseException {
        return this.evaluate(parser, parser);
    }

    private SqrtCommand(String id) {
        super(id);
    }
}
