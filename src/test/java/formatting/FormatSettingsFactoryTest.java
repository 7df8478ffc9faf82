/*
 * Pins the FormatSettings made for NCALCFX: its own precision of 171, no digit grouping, no
 * scientific notation and no zero trimming. STANDARD's precision of 154 is checked for contrast.
 */
package formatting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.latex2.MathEngine;
import org.junit.Test;

public class FormatSettingsFactoryTest {

    @Test
    public void calcFxStyleGetsItsOwnPrecisionWithoutGroupingOrScientific() {
        FormatSettings settings = FormatSettingsFactory.createSettings(MathEngine.NCALCFX);
        assertEquals(MathEngine.NCALCFX, settings.getStyle());
        assertEquals(171, settings.getPrecision());
        assertFalse(settings.isUseGrouping());
        assertFalse(settings.isUseScientific());
        assertFalse(settings.isTrimZeros());
        assertEquals(154, FormatSettingsFactory.createSettings(MathEngine.STANDARD).getPrecision());
    }
}
