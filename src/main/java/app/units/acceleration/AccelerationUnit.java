/*
 * Defines acceleration units as subclasses that fix their conversion factor in metres per second
 * squared, each passing the factor as a decimal string.
 */
package app.units.acceleration;

import app.factors.FactorUnit;

import java.math.BigDecimal;

/**
 * Acceleration; a unit's factor is how many m/s² one of it equals.
 */
public abstract class AccelerationUnit extends FactorUnit {

    /**
     * The factor is parsed from a string so BigDecimal keeps every written digit; the longer
     * repeating values are cut after about thirty significant digits.
     */
    AccelerationUnit(String factor) {
        setFactor(new BigDecimal(factor));
    }

    /**
     * Standard gravity, fixed at exactly 9.80665 m/s².
     */
    public static class StandardGravity extends AccelerationUnit { public StandardGravity() { super("9.80665"); } }
    public static class Gal extends AccelerationUnit { public Gal() { super("0.01"); } }
    /**
     * One km/h per second is 1000 m / 3600 s per second, 0.2777…, rounded up in the last digit.
     */
    public static class KmHourSecond extends AccelerationUnit { public KmHourSecond() { super("0.277777777777777777777777777778"); } }
    public static class KmMinSecond extends AccelerationUnit { public KmMinSecond() { super("16.6666666666666666666666666667"); } }
    public static class KmSecondSquared extends AccelerationUnit { public KmSecondSquared() { super("1000"); } }
    /**
     * One km/h² is 1000 / 3600² = 1000 / 12960000 m/s².
     */
    public static class KmHourSquared extends AccelerationUnit { public KmHourSquared() { super("0.0000771604938271604938271604938272"); } }
    public static class MeterHourSecond extends AccelerationUnit { public MeterHourSecond() { super("0.000277777777777777777777777777778"); } }
    public static class MeterMinSecond extends AccelerationUnit { public MeterMinSecond() { super("0.0166666666666666666666666666667"); } }
    public static class MeterSecondSquared extends AccelerationUnit { public MeterSecondSquared() { super("1"); } }
    /**
     * One mile is exactly 1609.344 m, so one mile/h per second is 1609.344 / 3600 = 0.44704.
     */
    public static class MileHourSecond extends AccelerationUnit { public MileHourSecond() { super("0.44704"); } }
    public static class MileMinSecond extends AccelerationUnit { public MileMinSecond() { super("26.8224"); } }
    public static class MileSecondSquared extends AccelerationUnit { public MileSecondSquared() { super("1609.344"); } }
    /**
     * One foot is 0.3048 m, so one foot/h per second is 0.3048 / 3600 = 0.0000846666…
     */
    public static class FootHourSecond extends AccelerationUnit { public FootHourSecond() { super("0.0000846666666666666666666666666667"); } }
    public static class FootMinSecond extends AccelerationUnit { public FootMinSecond() { super("0.00508"); } }
    public static class FootSecondSquared extends AccelerationUnit { public FootSecondSquared() { super("0.3048"); } }
    public static class InchHourSecond extends AccelerationUnit { public InchHourSecond() { super("0.00000705555555555555555555555555556"); } }
    public static class InchMinSecond extends AccelerationUnit { public InchMinSecond() { super("0.000423333333333333333333333333333"); } }
    public static class InchSecondSquared extends AccelerationUnit { public InchSecondSquared() { super("0.0254"); } }
    /**
     * One knot is 1852 m per hour, so one knot per second is 1852 / 3600 = 0.51444…
     */
    public static class KnotSecond extends AccelerationUnit { public KnotSecond() { super("0.514444444444444444444444444444"); } }
}
