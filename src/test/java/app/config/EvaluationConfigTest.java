/*
 * Checks that a cloned evaluation config is independent: changing the copy's kept variables, flags
 * and function-name set leaves the original unchanged.
 */
package app.config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class EvaluationConfigTest {

    @Test
    public void cloneChangesLeaveTheOriginal() {
        EvaluationConfig original = EvaluationConfig.create();
        EvaluationConfig copy = original.clone().keepVariables("x").withFlag(EvalFlag.ENABLE_STORE_VAR_OPERATOR);
        // Adding to the returned set directly shows that the clone does not share its
        // function-name collection with the original.
        copy.getFunctionNames().add("f");
        assertTrue(copy.shouldKeepVariable("x") && copy.hasFlag(EvalFlag.ENABLE_STORE_VAR_OPERATOR));
        assertFalse(original.shouldKeepVariable("x"));
        assertFalse(original.hasFlag(EvalFlag.ENABLE_STORE_VAR_OPERATOR));
        assertTrue(original.getFunctionNames().isEmpty());
    }
}
