/*
 * Handles the horizontal-rule command. It reads no arguments and returns a fresh empty list from
 * both entry points, so the rule leaves no tokens in the converted expression.
 */
package app.latex.commands;

import app.expr.ExpressionList;
import app.expr.nodes.NodeList;
import app.expr.nodes.TeXParser;
import app.expr.nodes.Command;

public class HlineCommand
extends Command {
    public HlineCommand() {
        this("hline");
    }

    @Override
    public ExpressionList evaluate(TeXParser parser, NodeList nodeList) {
        return new ExpressionList();
    }

    @Override
    public Object clone() {
        return new HlineCommand(this.getName());
    }

    @Override
    public ExpressionList evaluateTop(TeXParser parser) {
        return new ExpressionList();
    }

    public HlineCommand(String identifier) {
        super(identifier);
    }
}
