/*
 * Exact BigDecimal constants for unit conversion: SI prefixes, powers of ten, and length and time
 * factors. Each is built from a string, so its digits and scale are exact. For example, TENTH is
 * 0.1 with scale 1, not the binary double nearest to 0.1.
 */
package app.units.core;

import java.math.BigDecimal;

public class Constants {

    public final static BigDecimal ATTO = new BigDecimal("0.000000000000000001");
    public final static BigDecimal HUNDREDTH = new BigDecimal("0.01");
    public final static BigDecimal SEVEN = new BigDecimal("7");
    public final static BigDecimal TENTH = new BigDecimal("0.1");
    public final static BigDecimal TEN = new BigDecimal("10");

    public final static BigDecimal EXA = new BigDecimal("1000000000000000000");
    public final static BigDecimal FEMTO = new BigDecimal("0.000000000000001");
    public final static BigDecimal BILLION = new BigDecimal("1000000000");
    public final static BigDecimal HUNDRED = new BigDecimal("100");
    public final static BigDecimal THOUSAND = new BigDecimal("1000");
    public final static BigDecimal MILLION = new BigDecimal("1000000");
    /**
     * The alias fields hold the same instance as the field they name, while NANO_ALT and SIXTY_ALT
     * are separate instances with the same value and scale.
     */
    public final static BigDecimal HUNDREDTH_ALT = HUNDREDTH;
    public final static BigDecimal FOOT_IN_METRES = new BigDecimal("0.3048");
    public final static BigDecimal INCH_IN_METRES = new BigDecimal("0.0254");
    public final static BigDecimal THOUSAND_ALT = THOUSAND;
    public final static BigDecimal MILE_IN_METRES = new BigDecimal("1609.344");
    public final static BigDecimal MICRO = new BigDecimal("0.000001");
    public final static BigDecimal MILLI = new BigDecimal("0.001");
    public final static BigDecimal MILLI_ALT = MILLI;
    public final static BigDecimal SIXTY = new BigDecimal("60");
    public final static BigDecimal NANO = new BigDecimal("0.000000001");
    public final static BigDecimal QUADRILLION = new BigDecimal("1000000000000000");
    public final static BigDecimal PICO = new BigDecimal("0.000000000001");
    public final static BigDecimal TEN_THOUSANDTH = new BigDecimal("0.0001");
    public final static BigDecimal NANO_ALT = new BigDecimal("0.000000001");
    public final static BigDecimal SIXTY_ALT = new BigDecimal("60");
    public final static BigDecimal HOUR_SECONDS = new BigDecimal("3600");
    /**
     * One kilometre per hour in metres per second, 1000 / 3600, written out with its last digit
     * rounded up. Products with it are therefore not exact: 3.6 × KMH_TO_MPS is slightly above
     * one.
     */
    public final static BigDecimal KMH_TO_MPS = new BigDecimal("0.2777777777777777777777777777778");
    public final static BigDecimal TRILLION = new BigDecimal("1000000000000");
    public final static BigDecimal YOCTO = new BigDecimal("0.000000000000000000000001");
    public final static BigDecimal YOTTA = new BigDecimal("1000000000000000000000000");
    public final static BigDecimal ZEPTO = new BigDecimal("0.000000000000000000001");
    public final static BigDecimal ZETTA = new BigDecimal("1000000000000000000000");
}
