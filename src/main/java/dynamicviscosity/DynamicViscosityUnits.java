/*
 * Declares dynamic-viscosity units for the factor-based converter: each nested class passes its
 * factor as a decimal string to the shared constructor, which parses it into a BigDecimal and
 * stores it with setFactor. Parsing from a string keeps every digit shown, with no binary
 * rounding.
 */
package dynamicviscosity;

import app.factors.FactorUnit;

import java.math.BigDecimal;

/**
 * Dynamic viscosity; a unit's factor is how many pascal-seconds one of it equals.
 */
public abstract class DynamicViscosityUnits extends FactorUnit {

    /**
     * Package-private, so only classes in this package can add units; a malformed string makes new
     * BigDecimal throw NumberFormatException when the unit is created.
     */
    DynamicViscosityUnits(String factor) {
        setFactor(new BigDecimal(factor));
    }

    public static class PascalSecond extends DynamicViscosityUnits { public PascalSecond() { super("1"); } }
    /**
     * By the factor rule, 12 P is 12 × 0.1 = 1.2 Pa·s.
     */
    public static class Poise extends DynamicViscosityUnits { public Poise() { super("0.1"); } }
    public static class PoundPerFootHour extends DynamicViscosityUnits { public PoundPerFootHour() { super("0.000413378873213764946048410615339"); } }
    public static class PoundPerFootSecond extends DynamicViscosityUnits { public PoundPerFootSecond() { super("1.48816394356955380577427821522"); } }
    public static class PoundForceSecondPerSqFoot extends DynamicViscosityUnits { public PoundForceSecondPerSqFoot() { super("47.8802589803358426161296767038"); } }
    public static class PoundForceSecondPerSqInch extends DynamicViscosityUnits { public PoundForceSecondPerSqInch() { super("6894.75729316836133672267344535"); } }
}
