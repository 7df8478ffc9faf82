/*
 * Checks RuleArgument.matches against the key and value given at construction: case is ignored, a
 * different value does not match, and a null key does not match.
 */
package app.calc.argument;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RuleArgumentTest {

    @Test
    public void ruleMatchesItsDefaultsIgnoringCase() {
        RuleArgument method = new RuleArgument("option", "Method", "value", "GaussianIntegers");
        assertTrue(method.matches("method", "gaussianintegers"));
        assertFalse(method.matches("method", "other"));
        assertFalse(method.matches(null, "gaussianintegers"));
    }
}
