/*
 * Describes an operator argument with a left and a right side. The constructor fixes the type to
 * OPERATOR and stores both hints, a default for each side and the OperatorForm, all exposed
 * through getters.
 */
package app.calc.argument;

import app.docs.ArgumentType;
import app.docs.OperatorForm;

public class InfixOperatorArgument extends Argument {
    private String defaultLhsValue;
    private String defaultRhsHint;
    private String lhsHint;
    private OperatorForm operator;
    private String rhsHint;

    /**
     * Parameter order is lhsHint, defaultLhsValue, operator, rhsHint, defaultRhsHint, and
     * RuleArgument relies on it when forwarding its four strings.
     */
    public InfixOperatorArgument(String lhsHint, String defaultLhsValue, OperatorForm operator, String rhsHint, String defaultRhsHint) {
        super(ArgumentType.OPERATOR);
        this.lhsHint = lhsHint;
        this.defaultLhsValue = defaultLhsValue;
        this.operator = operator;
        this.rhsHint = rhsHint;
        this.defaultRhsHint = defaultRhsHint;
    }

    public String getDefaultLhsValue() {
        return this.defaultLhsValue;
    }

    public String getDefaultRhsHint() {
        return this.defaultRhsHint;
    }

    public String getLhsHint() {
        return this.lhsHint;
    }

    public OperatorForm getOperator() {
        return this.operator;
    }

    public String getRhsHint() {
        return this.rhsHint;
    }

    @Override
    public String toString() {
        // Includes getType() and buildExpression(); the latter prints null unless a subclass
        // overrides the base version, which RuleArgument does not.
        return "InfixOperatorArgument{lhsHint='" + this.lhsHint + '\'' + ", defaultLhsValue='" + this.defaultLhsValue + '\'' + ", operator=" + this.operator + ", rhsHint='" + this.rhsHint + '\'' + ", defaultRhsHint='" + this.defaultRhsHint + '\'' + ", type=" + getType() + ", buildExpression='" + buildExpression() + '\'' + '}';
    }
}
