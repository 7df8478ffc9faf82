/*
 * Builds function variables through RegressionVariables.createFunctionVariable with argument x.
 * The get methods fix the names f and g, while the make methods take any name but keep the second
 * argument tied to the f or g kind.
 */
package function;

import app.statistics.RegressionVariables;
import mathexpr.BaseExpression;
import mathexpr.VariableFactory;

public class VariableFunctions extends VariableFactory
{

    public static BaseExpression getFVariable() {
        return makeFVariable("f");
    }

    public static BaseExpression makeFVariable(String name) {
        return RegressionVariables.createFunctionVariable(name, "fx880fxvar", "x");
    }

    public static BaseExpression getGVariable() {
        return makeGVariable("g");
    }

    public static BaseExpression makeGVariable(String name) {
        return RegressionVariables.createFunctionVariable(name, "fx880gxvar", "x");
    }
}
