package app.cylenia;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CyleNiaNormalizerTest {

    @Test
    public void pastedTextBecomesPlainInput() {
        // Surrounding '=' signs go, a superscript run becomes one power, vulgar fractions are spelled out.
        assertEquals("x^(23)+1/2", CyleNiaNormalizer.normalizeExpression("=x\u00b2\u00b3+\u00bd="));
        assertEquals("E*x", CyleNiaNormalizer.normalizeExpression("\ud835\udc38\u2217\ud835\udc65"));
    }

    @Test
    public void continuedLineIsJoined() {
        assertEquals("1+2", CyleNiaNormalizer.normalizeExpression("1+\\\n2"));
    }
}
