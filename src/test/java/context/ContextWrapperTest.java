/*
 * Checks that ContextWrapper keeps a unit set on it to itself without writing it to the source.
 * Scale, precision and radix are read through from its ContextSource, and once the local unit is
 * cleared with null the source's unit shows through again. It also pins the wrapper's notation and
 * limit, which this Source does not supply.
 */
package context;

import static org.junit.Assert.assertEquals;

import numberformat.ExponentStyle;
import numberformat.FormatMode;

import org.junit.Test;

public class ContextWrapperTest {
    /**
     * unit is a plain field so the test can change it behind the wrapper's back.
     */
    private static class Source implements ContextSource {
        FormatMode unit = FormatMode.SCI;
        public FormatMode getUnit() { return unit; }
        public int getScale() { return 7; }
        public int getPrecision() { return 12; }
        public int getRadix() { return 16; }
        public void setUnit(FormatMode unit) { this.unit = unit; }
    }

    @Test
    public void unitIsOverriddenLocallyAndTheRestReadThrough() {
        Source source = new Source();
        ContextWrapper wrapper = new ContextWrapper(source);
        assertEquals(FormatMode.SCI, wrapper.getUnit());
        wrapper.setUnit(FormatMode.FIXED);
        assertEquals(FormatMode.FIXED, wrapper.getUnit());
        assertEquals(FormatMode.SCI, source.getUnit());
        assertEquals(7, wrapper.getScale());
        assertEquals(12, wrapper.getPrecision());
        assertEquals(16, wrapper.getRadix());
        assertEquals(ExponentStyle.TEN_POWER, wrapper.getNotation());
        assertEquals(1000, wrapper.getLimit());
        // null clears the local override, so the source's change on the next line becomes visible.
        wrapper.setUnit(null);
        source.unit = FormatMode.ENG;
        assertEquals(FormatMode.ENG, wrapper.getUnit());
    }
}
