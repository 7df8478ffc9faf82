/*
 * Checks the result transformers. PercentTransformer turns a fraction into a percentage,
 * UnwrapTransformer turns an improper fraction into a mixed-fraction result, and the shared
 * IdentityTransformer hands back its input object unchanged.
 */
package app.transform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.convert.ExpressionConverter;
import evaluation.FractionResult;
import evaluation.MixedFractionResult;
import evaluation.Result;
import evaluation.SimpleResult;
import org.hipparchus.fraction.BigFraction;
import org.junit.Test;

public class TransformerTest {

    @Test
    public void fractionIsShownAsPercent() {
        Result percent = new PercentTransformer().transform(null, new FractionResult(new BigFraction(3, 8)));
        // 3/8 is 0.375, which is shown as 37.500% with three decimals.
        assertEquals("37.500%", ExpressionConverter.toDecimalString(((SimpleResult) percent).getResult()));
    }

    @Test
    public void improperFractionIsUnwrappedToMixed() {
        assertTrue(new UnwrapTransformer().transform(null, new FractionResult(new BigFraction(7, 3))) instanceof MixedFractionResult);
        FractionResult proper = new FractionResult(new BigFraction(1, 3));
        assertSame(proper, IdentityTransformer.instance().transform(null, proper));
    }
}
