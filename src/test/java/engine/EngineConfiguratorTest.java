/*
 * Pins what EngineConfigurator.INSTANCE.checkSyntax returns: null when input passes (an unclosed
 * bracket passes), an error with the message "Empty value" for empty input, and a SyntaxError for
 * an operator without an operand.
 */
package engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.matheclipse.parser.client.SyntaxError;

public class EngineConfiguratorTest {

    @Test
    public void unclosedBracketsPassTheCheck() {
        assertNull(EngineConfigurator.INSTANCE.checkSyntax("Sin(x"));
    }

    @Test
    public void emptyAndMalformedInputAreReported() {
        assertEquals("Empty value", EngineConfigurator.INSTANCE.checkSyntax("").getMessage());
        assertTrue(EngineConfigurator.INSTANCE.checkSyntax("1+*") instanceof SyntaxError);
    }
}
