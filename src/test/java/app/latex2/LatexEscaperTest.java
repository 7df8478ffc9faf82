/*
 * Tests that LatexEscaper's escape and unescape undo each other for underscore, percent and
 * backslash.
 */
package app.latex2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LatexEscaperTest {

    @Test
    public void escapesSpecialCharactersAndUndoesIt() {
        LatexEscaper escaper = new LatexEscaper();
        assertEquals("a\\_b\\%", escaper.escape("a_b%"));
        assertEquals("a_b%", escaper.unescape("a\\_b\\%"));
    }

    @Test
    public void backslashIsEscapedBeforeTheOthers() {
        LatexEscaper escaper = new LatexEscaper();
        // The backslash of "\{" must not be escaped a second time.
        assertEquals("\\textbackslash \\{", escaper.escape("\\{"));
        assertEquals("\\{", escaper.unescape("\\textbackslash \\{"));
    }
}
