/*
 * Handles a grouping command by resolving the next token and evaluating it against the same node
 * list. That token may therefore read further arguments from the stream after itself. At top level
 * the parser serves as the node list, so both entry points share one path.
 */
package app.latex.commands;

import app.expr.ExpressionList;
import app.expr.nodes.Command;
import app.expr.nodes.NodeList;
import app.expr.nodes.TeXParser;
import app.expr.nodes.Token;
import app.latex2.LatexEscaper;
import app.tex2.ParseException;

public class GroupCommand extends Command {
    private LatexEscaper converter = new LatexEscaper();

    public GroupCommand(String identifier) {
        super(identifier);
    }

    private ExpressionList parseGroup(TeXParser parser, NodeList nodeList) throws ParseException {
        Token t = nodeList.resolve(parser);
        return t.evaluate(parser, nodeList);
    }

    @Override
    public ExpressionList evaluate(TeXParser parser, NodeList nodeList) throws ParseException {
        return parseGroup(parser, nodeList);
    }

    @Override
    public Object clone() {
        return new GroupCommand(name);
    }

    @Override
    public ExpressionList evaluateTop(TeXParser parser) throws ParseException {
        return parseGroup(parser, parser);
    }
}
