/*
 * Magnetic flux density units as nested FactorUnit subclasses, each fixing through its no-argument
 * constructor how many tesla one of it is: mega- down to picotesla, plus gauss, gamma and
 * WaberPerSqMeter.
 */
package magneticfield;

import app.factors.FactorUnit;

import java.math.BigDecimal;

/**
 * Magnetic flux density; a unit's factor is how many tesla one of it equals.
 */
public abstract class MagneticFieldUnits extends FactorUnit {

    /**
     * The factor is parsed from decimal text, so values such as 0.000000000001 stay exact as
     * BigDecimal.
     */
    MagneticFieldUnits(String factor) {
        setFactor(new BigDecimal(factor));
    }

    public static class MegaTesla extends MagneticFieldUnits { public MegaTesla() { super("1000000"); } }
    public static class KiloTesla extends MagneticFieldUnits { public KiloTesla() { super("1000"); } }
    public static class Tesla extends MagneticFieldUnits { public Tesla() { super("1"); } }
    public static class MilliTesla extends MagneticFieldUnits { public MilliTesla() { super("0.001"); } }
    public static class MicroTesla extends MagneticFieldUnits { public MicroTesla() { super("0.000001"); } }
    public static class NanoTesla extends MagneticFieldUnits { public NanoTesla() { super("0.000000001"); } }
    public static class PicoTesla extends MagneticFieldUnits { public PicoTesla() { super("0.000000000001"); } }
    public static class Gauss extends MagneticFieldUnits { public Gauss() { super("0.0001"); } }
    /**
     * Gamma has the same factor as NanoTesla.
     */
    public static class Gamma extends MagneticFieldUnits { public Gamma() { super("0.000000001"); } }
    /**
     * Factor 1, the same as Tesla.
     */
    public static class WaberPerSqMeter extends MagneticFieldUnits { public WaberPerSqMeter() { super("1"); } }
}
