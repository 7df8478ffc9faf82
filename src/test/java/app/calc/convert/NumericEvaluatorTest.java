/*
 * Evaluates the typed expression 2*3 as a quantity in metres and converts it to centimetres,
 * taking both units from the length category of UnitRepository.
 */
package app.calc.convert;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import app.util.Logger;
import java.math.BigDecimal;
import model.UnitCategory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unitconverter.ui.UnitRepository;

@RunWith(RobolectricTestRunner.class)
public class NumericEvaluatorTest {

    @Test
    public void typedExpressionIsConvertedBetweenUnits() {
        Context context = RuntimeEnvironment.getApplication();
        UnitCategory length = UnitRepository.getInstance(context).findUnitByCode("length");
        // The static logging flag is turned back on in finally, so a failed assertion cannot leave
        // it off for later tests.
        Logger.loggingEnabled = false;
        try {
            BigDecimal value = NumericEvaluator.evaluateNumeric("2*3", length.findUnitByCode("meter"),
                    length.findUnitByCode("centimeter"));
            // 2*3 m is 600 cm. compareTo ignores scale, so a result of 600.00 passes where equals
            // would fail.
            assertEquals(0, new BigDecimal(600).compareTo(value));
        } finally {
            Logger.loggingEnabled = true;
        }
    }
}
