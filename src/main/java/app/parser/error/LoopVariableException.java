/*
 * Parse error for a loop variable's value. The result of getName2 becomes the "variable" message
 * parameter, and the variable itself is passed up as the operand. A null variable fails before the
 * base constructor runs.
 */
package app.parser.error;

import util.ErrorArgs;
import mathexpr.BaseExpression;

public class LoopVariableException extends ParseException {

    private final BaseExpression variable;

    public LoopVariableException(BaseExpression variable) {
        super(
            ParserErrorCode.LOOP_VARIABLE_VALUE,
            ErrorArgs.of("variable", variable.getName2()),
            variable
        );
        this.variable = variable;
    }
}
