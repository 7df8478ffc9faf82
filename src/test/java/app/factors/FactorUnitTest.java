/*
 * Checks that FactorUnit converts through a base unit: km (1000) to m (no factor set) gives 2 km =
 * 2000 m, and 350 cm (0.01) is 0.0035 km.
 */
package app.factors;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;

import org.junit.Test;

public class FactorUnitTest {

    @Test
    public void convertsThroughTheBaseUnit() {
        FactorUnit km = new FactorUnit();
        km.setFactor(new BigDecimal(1000));
        FactorUnit m = new FactorUnit();
        FactorUnit cm = new FactorUnit();
        cm.setFactor(new BigDecimal("0.01"));
        assertEquals(0, new BigDecimal(2000).compareTo(km.convert(new BigDecimal(2), m)));
        assertEquals(0, new BigDecimal("0.0035").compareTo(cm.convert(new BigDecimal("350"), km)));
    }
}
