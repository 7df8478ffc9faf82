package mineralization;

import app.factors.FactorUnit;

import java.math.BigDecimal;

/**
 * Water mineralization; a unit's factor is how many mg/l (ppm) one of it equals. Hardness degrees count as calcium carbonate.
 */
public abstract class MineralizationUnits extends FactorUnit {

    MineralizationUnits(String factor) {
        setFactor(new BigDecimal(factor));
    }

    public static class Ppm extends MineralizationUnits { public Ppm() { super("1"); } }
    public static class Ppt extends MineralizationUnits { public Ppt() { super("1000"); } }
    public static class MgPerLiter extends MineralizationUnits { public MgPerLiter() { super("1"); } }
    public static class DegreeHardness extends MineralizationUnits { public DegreeHardness() { super("17.848"); } }
    public static class FrenchDegree extends MineralizationUnits { public FrenchDegree() { super("10"); } }
}
