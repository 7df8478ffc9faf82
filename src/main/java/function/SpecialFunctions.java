/*
 * Resolves two reserved names, ignoring case, to the f and g function variables from
 * VariableFunctions. isSpecial tests the same two names and lets callers avoid the CalcException
 * that forName throws for any other name.
 */
package function;

import app.error2.CalcException;
import mathexpr.BaseExpression;

public class SpecialFunctions extends FunctionFactory
{
    public static BaseExpression forName(String name) {
        if (name.equalsIgnoreCase("fx880fx")) {
            return VariableFunctions.getFVariable();
        }
        if (name.equalsIgnoreCase("fx880gx")) {
            return VariableFunctions.getGVariable();
        }
        throw new CalcException();
    }

    public static boolean isSpecial(String name) {
        return name.equalsIgnoreCase("fx880fx") ||
            name.equalsIgnoreCase("fx880gx");
    }
}
