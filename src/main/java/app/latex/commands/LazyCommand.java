/*
 * Wraps a supplier so that a command's value is built only when it is evaluated. Each evaluation
 * calls the supplier again and reads no arguments. A null from the supplier gives an empty list
 * rather than a list holding null.
 */
package app.latex.commands;

import app.expr.ExpressionList;
import app.expr.nodes.Command;
import app.expr.nodes.NodeList;
import app.expr.nodes.TeXParser;
import calc.token.Token;

import java.util.function.Supplier;

public class LazyCommand extends Command {
    private final Supplier<Token> supplier;

    public LazyCommand(String identifier, Supplier<Token> supplier) {
        super(identifier);
        this.supplier = supplier;
    }

    @Override
    public ExpressionList evaluate(TeXParser parser, NodeList nodeList) {
        Token t = supplier.get();
        if (t == null) {
            return new ExpressionList();
        }
        return ExpressionList.fromValue(t);
    }

    @Override
    public Object clone() {
        // The clone shares the same supplier instance, so both copies produce values from one
        // source.
        return new LazyCommand(getName(), supplier);
    }

    @Override
    public ExpressionList evaluateTop(TeXParser parser) {
        Token t = supplier.get();
        if (t == null) {
            return new ExpressionList();
        }
        return ExpressionList.fromValue(t);
    }
}
