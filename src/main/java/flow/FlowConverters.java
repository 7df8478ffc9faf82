/*
 * Declares flow-rate units for the factor-based converter. Each nested class passes its value in
 * litres per second, as a decimal string, to the shared constructor, which stores it as a
 * BigDecimal factor. Units come in day, hour, minute and second groups, where the per-minute,
 * per-hour and per-day factors are the per-second factor divided by 60, 3600 and 86400.
 */
package flow;

import app.factors.FactorUnit;

import java.math.BigDecimal;

/**
 * Flow; a unit's factor is how many litres per second one of it equals.
 */
public abstract class FlowConverters extends FactorUnit {

    /**
     * A string that is not a decimal number makes new BigDecimal throw NumberFormatException when
     * the unit is created.
     */
    FlowConverters(String factor) {
        setFactor(new BigDecimal(factor));
    }

    /**
     * 1/86400 L/s; repeating decimals like this one are cut off and rounded in the last digit
     * shown.
     */
    public static class LiterPerDay extends FlowConverters { public LiterPerDay() { super("0.0000115740740740740740740740740741"); } }
    public static class LiterPerHour extends FlowConverters { public LiterPerHour() { super("0.000277777777777777777777777777778"); } }
    /**
     * 1/60 = 0.01666… L/s, with the last shown digit rounded up to 7.
     */
    public static class LiterPerMin extends FlowConverters { public LiterPerMin() { super("0.0166666666666666666666666666667"); } }
    public static class LiterPerSec extends FlowConverters { public LiterPerSec() { super("1"); } }
    public static class GallonPerDay extends FlowConverters { public GallonPerDay() { super("0.0000438126363888888888888888888889"); } }
    public static class GallonPerHour extends FlowConverters { public GallonPerHour() { super("0.00105150327333333333333333333333"); } }
    /**
     * 3.785411784 / 60 = 0.0630901964 exactly, so no rounding here.
     */
    public static class GallonPerMin extends FlowConverters { public GallonPerMin() { super("0.0630901964"); } }
    /**
     * The US gallon is 3.785411784 L, so the per-second factor is that volume; 572 is the same
     * divided by 86400.
     */
    public static class GallonPerSec extends FlowConverters { public GallonPerSec() { super("3.785411784"); } }
    public static class GallonUkPerDay extends FlowConverters { public GallonUkPerDay() { super("0.0000526167824074074074074074074074"); } }
    public static class GallonUkPerHour extends FlowConverters { public GallonUkPerHour() { super("0.00126280277777777777777777777778"); } }
    /**
     * 4.54609 / 60 = 0.07576816666…, rounded in the last digit.
     */
    public static class GallonUkPerMin extends FlowConverters { public GallonUkPerMin() { super("0.0757681666666666666666666666667"); } }
    public static class GallonUkPerSec extends FlowConverters { public GallonUkPerSec() { super("4.54609"); } }
    /**
     * A cubic kilometre is 10^9 m³ = 10^12 L, so per day it is 10^12 / 86400 = 11574074.074… L/s.
     */
    public static class CubKmPerDay extends FlowConverters { public CubKmPerDay() { super("11574074.0740740740740740740741"); } }
    public static class CubKmPerHour extends FlowConverters { public CubKmPerHour() { super("277777777.777777777777777777778"); } }
    public static class CubKmPerMin extends FlowConverters { public CubKmPerMin() { super("16666666666.6666666666666666667"); } }
    public static class CubKmPerSec extends FlowConverters { public CubKmPerSec() { super("1000000000000"); } }
    public static class CubMeterPerDay extends FlowConverters { public CubMeterPerDay() { super("0.0115740740740740740740740740741"); } }
    public static class CubMeterPerHour extends FlowConverters { public CubMeterPerHour() { super("0.277777777777777777777777777778"); } }
    public static class CubMeterPerMin extends FlowConverters { public CubMeterPerMin() { super("16.6666666666666666666666666667"); } }
    /**
     * One cubic metre is 1000 L, and one cubic centimetre (591) is 0.001 L.
     */
    public static class CubMeterPerSec extends FlowConverters { public CubMeterPerSec() { super("1000"); } }
    public static class CubCentimeterPerDay extends FlowConverters { public CubCentimeterPerDay() { super("0.0000000115740740740740740740740740741"); } }
    public static class CubCentimeterPerHour extends FlowConverters { public CubCentimeterPerHour() { super("0.000000277777777777777777777777777778"); } }
    public static class CubCentimeterPerMin extends FlowConverters { public CubCentimeterPerMin() { super("0.0000166666666666666666666666666667"); } }
    public static class CubCentimeterPerSec extends FlowConverters { public CubCentimeterPerSec() { super("0.001"); } }
    /**
     * 4168181825440.579584 / 86400 = 48242845.20185856, a quotient that ends, so this factor is
     * exact.
     */
    public static class CubMilePerDay extends FlowConverters { public CubMilePerDay() { super("48242845.20185856"); } }
    public static class CubMilePerHour extends FlowConverters { public CubMilePerHour() { super("1157828284.84460544"); } }
    public static class CubMilePerMin extends FlowConverters { public CubMilePerMin() { super("69469697090.6763264"); } }
    /**
     * A mile is 1609.344 m, so a cubic mile is 1609.344³ m³ = 4168181825.440579584 m³, times 1000
     * for litres.
     */
    public static class CubMilePerSec extends FlowConverters { public CubMilePerSec() { super("4168181825440.579584"); } }
    public static class CubFootPerDay extends FlowConverters { public CubFootPerDay() { super("0.00032774128"); } }
    public static class CubFootPerHour extends FlowConverters { public CubFootPerHour() { super("0.00786579072"); } }
    public static class CubFootPerMin extends FlowConverters { public CubFootPerMin() { super("0.4719474432"); } }
    /**
     * A foot is 0.3048 m, so a cubic foot is 0.3048³ m³ = 28.316846592 L; divided by 60 this gives
     * 0.4719474432 (598).
     */
    public static class CubFootPerSec extends FlowConverters { public CubFootPerSec() { super("28.316846592"); } }
    public static class CubInchPerDay extends FlowConverters { public CubInchPerDay() { super("0.000000189665092592592592592592592593"); } }
    public static class CubInchPerHour extends FlowConverters { public CubInchPerHour() { super("0.00000455196222222222222222222222222"); } }
    public static class CubInchPerMin extends FlowConverters { public CubInchPerMin() { super("0.000273117733333333333333333333333"); } }
    /**
     * An inch is 2.54 cm, so a cubic inch is 2.54³ = 16.387064 cm³ = 0.016387064 L.
     */
    public static class CubInchPerSec extends FlowConverters { public CubInchPerSec() { super("0.016387064"); } }
}
