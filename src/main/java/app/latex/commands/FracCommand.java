/*
 * Turns a fraction command with two arguments into an expression list. Both entry points read the
 * numerator and then the denominator, and pass them to one builder. That builder detects the
 * Leibniz form: a numerator that starts with d or partial, over a denominator of exactly two
 * tokens, d or partial followed by a named variable. It emits a derivative operator in that
 * variable. Any other pair becomes a script pair.
 */
package app.latex.commands;

import app.convert.ExpressionBuilder;
import app.expr.ExpressionList;
import app.expr.nodes.Command;
import app.expr.nodes.NodeList;
import app.expr.nodes.TeXParser;
import app.expr.nodes.Token;
import app.tex2.ParseException;
import components.ComponentFactory;
import mathexpr.BaseExpression;
import operators.DerivativeOperator;

import java.util.function.Predicate;

public class FracCommand extends Command {
    public FracCommand() {
        this("frac");
    }

    private ExpressionList buildFrac(TeXParser parser, Token num, Token den) throws ParseException {
        ExpressionList numerator = num.evaluateTop(parser);
        ExpressionList denominator = den.evaluateTop(parser);
        Predicate<calc.token.Token> isDisplayStyle = expression->isDisplayStyle(expression);
        // handle derivative commands individually to create correct structure
        if (!numerator.isEmpty() && (isDisplayStyle.test(numerator.first()) && denominator.size() == 2 && isDisplayStyle.test(denominator.first()) && denominator.last() instanceof BaseExpression)) {
            BaseExpression var = (BaseExpression)denominator.last();
            numerator.takeFirst(); // remove d command
            if (!numerator.isEmpty()) {
                ExpressionList exprList = ExpressionList.fromValue(new DerivativeOperator(var, parser.getContext().getOptions()));
                exprList.add(ComponentFactory.openBracket());
                exprList.addAll(numerator);
                exprList.add(ComponentFactory.closeBracket());
                return exprList;
            }
            else {
                return ExpressionList.fromValue(new DerivativeOperator(var, parser.getContext().getOptions()));
            }
        }
        // This path is reached when the numerator is empty, or when the denominator is not the
        // two-token d-variable shape.
        return ExpressionBuilder.buildScriptPair(numerator, denominator);
    }

    /**
     * Only a BaseExpression whose getName2 is exactly d or partial counts. Every other token, base
     * or not, returns false.
     */
    private static boolean isDisplayStyle(calc.token.Token exp) {
        if (!(exp instanceof BaseExpression)) {
            return false;
        }
        String id2 = ((BaseExpression)exp).getName2();
        return id2.equals("d") || id2.equals("partial");
    }

    @Override
    public ExpressionList evaluate(TeXParser parser, NodeList nodes) throws ParseException {
        // The order is fixed: the first resolved token is always the numerator.
        Token num = nodes.resolve(parser);
        Token den = nodes.resolve(parser);
        return buildFrac(parser, num, den);
    }

    @Override
    public Object clone() {
        return new FracCommand(getName());
    }

    @Override
    public ExpressionList evaluateTop(TeXParser parser) throws ParseException {
        // Same order as evaluate, but the raw tokens are read straight from the parser.
        Token num = parser.readRaw();
        Token den = parser.readRaw();
        return buildFrac(parser, num, den);
    }

    private FracCommand(String id) {
        super(id);
    }
}
