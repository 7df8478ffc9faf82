/*
 * Turns the argument of the variable command into a variable value after checking its name. The
 * one name randreal, in any letter case, yields a random-real function instead of a variable.
 */
package app.functions;

import app.expr.ExpressionList;
import app.expr.nodes.Command;
import app.expr.nodes.NodeList;
import app.expr.nodes.TeXParser;
import app.expr.nodes.Token;
import errors.EvalError;
import function.FunctionFactory;
import mathexpr.VariableFactory;
import app.tex2.ParseException;

public class VariableFunction extends Command {


    public VariableFunction()
    {
        super(SymbolNames.variable);
    }

    private ExpressionList createVariable(TeXParser parser, Token table) {
        String variableName = table.format(parser);

        // A letter followed by any number of letters or digits: "x" and "ab12" pass, while "1x",
        // "x_1" and the empty string fail.
        if (!variableName.matches("^[A-Za-z]([A-Za-z0-9]+)?$"))
            throw new EvalError("Invalid variable name: " + variableName);

        // Checked after the pattern and without regard to case, so "RandReal" also yields
        // FunctionFactory.newRanReal rather than a variable.
        if ("randreal".equalsIgnoreCase(variableName))
        {
            return ExpressionList.fromValue(FunctionFactory.newRanReal());
        }

        return ExpressionList.fromValue(VariableFactory.createVariable(variableName));
    }


    @Override
    public ExpressionList evaluate(TeXParser tp, NodeList n) throws ParseException
    {
        return createVariable(tp, n.resolve(tp));
    }
    @Override
    public Object clone()
    {
        return new VariableFunction();
    }

    @Override
    public ExpressionList evaluateTop(TeXParser parser) throws ParseException {
        return createVariable(parser, parser.nextNonEmpty());
    }
}
