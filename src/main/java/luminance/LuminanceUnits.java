/*
 * Luminance units, each a nested subclass whose no-argument constructor hands FactorUnit its
 * factor in cd/m²; candela per square metre is the unit with factor 1.
 */
package luminance;

import app.factors.FactorUnit;

import java.math.BigDecimal;

/**
 * Luminance; a unit's factor is how many cd/m² one of it equals.
 */
public abstract class LuminanceUnits extends FactorUnit {

    /**
     * Parsing the factor from text keeps every digit exact, which a double could not; a malformed
     * string makes the BigDecimal constructor throw NumberFormatException.
     */
    LuminanceUnits(String factor) {
        setFactor(new BigDecimal(factor));
    }

    public static class CandelaPerSqMeter extends LuminanceUnits { public CandelaPerSqMeter() { super("1"); } }
    public static class CandelaPerSqCentimeter extends LuminanceUnits { public CandelaPerSqCentimeter() { super("10000"); } }
    public static class CandelaPerSqFoot extends LuminanceUnits { public CandelaPerSqFoot() { super("10.7639104167097223083335055559"); } }
    public static class CandelaPerSqInch extends LuminanceUnits { public CandelaPerSqInch() { super("1550.00310000620001240002480005"); } }
    public static class KilocandelaPerSqMeter extends LuminanceUnits { public KilocandelaPerSqMeter() { super("1000"); } }
    public static class Lambert extends LuminanceUnits { public Lambert() { super("3183.09886183790671537767526745"); } }
    public static class Footlambert extends LuminanceUnits { public Footlambert() { super("3.42625909963539052691674596164"); } }
    /**
     * Stilb has the same factor, 10000, as CandelaPerSqCentimeter, so one stilb equals one candela
     * per square centimetre.
     */
    public static class Stilb extends LuminanceUnits { public Stilb() { super("10000"); } }
}
