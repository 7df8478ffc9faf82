/*
 * Checks that EncodedBytes.fromEncoded followed by decode gives back the readable string it was
 * given.
 */
package encodedtext;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class EncodedBytesTest {

    @Test
    public void logTagComesBackAsWritten() {
        assertEquals("VariableMemoryRepository", EncodedBytes.fromEncoded("VariableMemoryRepository").decode());
    }
}
