/*
 * An InfixOperatorArgument whose operator is always OperatorForm.RULE and which matches a pair of
 * inputs against its two defaults.
 */
package app.calc.argument;

import app.docs.OperatorForm;

public class RuleArgument extends InfixOperatorArgument {
    public RuleArgument(String lhsHint, String defaultLhsValue, String rhsHint, String defaultRhsHint) {
        super(lhsHint, defaultLhsValue, OperatorForm.RULE, rhsHint, defaultRhsHint);
    }

    @Override
    public boolean matches(String previousArgument, String currentArgument) {
        // Case-insensitive, so defaults "x" and "0" match previous "X" with current "0"; both
        // defaults must be non-null because equalsIgnoreCase is called on them.
        return getDefaultLhsValue().equalsIgnoreCase(previousArgument) && getDefaultRhsHint().equalsIgnoreCase(currentArgument);
    }
}
