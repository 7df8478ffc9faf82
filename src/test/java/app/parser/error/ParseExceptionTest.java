/*
 * Tests that ArgumentSizeException takes its error code and message from the expected and found
 * counts, and that the message uses the singular "argument" when one is expected.
 */
package app.parser.error;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ParseExceptionTest {

    @Test
    public void messageIsFilledFromTheParams() {
        ArgumentSizeException e = new ArgumentSizeException(null, 2, 3);
        assertEquals(ParserErrorCode.ARGUMENT_SIZE_2, e.getErrorCode());
        assertEquals("Expected 2 arguments, found 3", e.getMessage());
        assertEquals("Expected 1 argument, found 0", new ArgumentSizeException(null, 1, 0).getMessage());
    }
}
