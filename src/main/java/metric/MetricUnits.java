/*
 * Metric prefixes from yotta down to yocto, each a nested FactorUnit subclass whose no-argument
 * constructor supplies its power of ten as decimal text; PlainUnit, with factor 1, is the unit
 * without a prefix. Each step is a factor of 1000, except between kilo and milli, where hecto,
 * deka, deci and centi step by 10.
 */
package metric;

import app.factors.FactorUnit;

import java.math.BigDecimal;

/**
 * Metric prefixes; a unit's factor is how many plain units one of it equals.
 */
public abstract class MetricUnits extends FactorUnit {

    /**
     * new BigDecimal(String) keeps the exact value, so Yocto's 10^-24 is held as the digit 1 at
     * scale 24, not as the nearest double.
     */
    MetricUnits(String factor) {
        setFactor(new BigDecimal(factor));
    }

    /**
     * 10^24 is beyond the range of long, as is Zetta's 10^21; BigDecimal holds both exactly.
     */
    public static class Yotta extends MetricUnits { public Yotta() { super("1000000000000000000000000"); } }
    public static class Zetta extends MetricUnits { public Zetta() { super("1000000000000000000000"); } }
    public static class Exa extends MetricUnits { public Exa() { super("1000000000000000000"); } }
    public static class Peta extends MetricUnits { public Peta() { super("1000000000000000"); } }
    public static class Tera extends MetricUnits { public Tera() { super("1000000000000"); } }
    public static class Giga extends MetricUnits { public Giga() { super("1000000000"); } }
    public static class Mega extends MetricUnits { public Mega() { super("1000000"); } }
    public static class Kilo extends MetricUnits { public Kilo() { super("1000"); } }
    public static class Hecto extends MetricUnits { public Hecto() { super("100"); } }
    public static class Deka extends MetricUnits { public Deka() { super("10"); } }
    public static class PlainUnit extends MetricUnits { public PlainUnit() { super("1"); } }
    public static class Deci extends MetricUnits { public Deci() { super("0.1"); } }
    public static class Centi extends MetricUnits { public Centi() { super("0.01"); } }
    public static class Milli extends MetricUnits { public Milli() { super("0.001"); } }
    public static class Micro extends MetricUnits { public Micro() { super("0.000001"); } }
    public static class Nano extends MetricUnits { public Nano() { super("0.000000001"); } }
    public static class Pico extends MetricUnits { public Pico() { super("0.000000000001"); } }
    public static class Femto extends MetricUnits { public Femto() { super("0.000000000000001"); } }
    public static class Atto extends MetricUnits { public Atto() { super("0.000000000000000001"); } }
    public static class Zepto extends MetricUnits { public Zepto() { super("0.000000000000000000001"); } }
    /**
     * Each factor below PlainUnit is the reciprocal of its mirror prefix above it, e.g. Yocto
     * against Yotta and Deci against Deka.
     */
    public static class Yocto extends MetricUnits { public Yocto() { super("0.000000000000000000000001"); } }
}
