/*
 * Converts speed values by factor scaling: each nested subclass sets its factor, toBase multiplies
 * by it and fromBase divides by it. SpeedUnitConverter links the source's toBase to the target's
 * fromBase, skipping both when the two units are the same instance.
 */
package calc.units;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.units.core.Constants;
import app.units.core.Unit;

public abstract class SpeedUnit extends Unit {
    /**
     * ONE by default, so a unit acts as the base until setFactor runs.
     */
    private BigDecimal factor = BigDecimal.ONE;

    @Override
    public BigDecimal convert(BigDecimal bigDecimal, Unit unit) {
        // Throws ClassCastException for a non-speed target. Example: 1 in LightSpeedScale to
        // UnitScale gives toBase 1 × 299.792458, then fromBase divides by 1, giving 299.792458
        // padded to 30 decimal places.
        return SpeedUnitConverter.convert(bigDecimal,
                this, (SpeedUnit) unit);
    }

    @Override
    public void setFactor(BigDecimal  bigDecimal)
    {
        factor = bigDecimal;
    }
    public BigDecimal fromBase(BigDecimal bigDecimal) {
        // The scale is fixed at 30, rounded half up. So 1 from UnitScale to HundredMillionthScale
        // gives 1 / 0.00000001 = 100000000 with 30 zero decimals.
        return bigDecimal.divide(factor, 30, RoundingMode.HALF_UP);
    }

    public BigDecimal toBase(BigDecimal bigDecimal) {
        // Exact; the scales of the value and the factor add.
        return bigDecimal.multiply(factor);
    }


    public static class UnitScale extends SpeedUnit {
        public UnitScale() {
            setFactor(BigDecimal.ONE);
        }
    }
    public static class IdentityScale extends SpeedUnit {
        public IdentityScale() {
            setFactor(BigDecimal.ONE);
        }
    }
    public static class LightSpeedScale extends SpeedUnit {
        public LightSpeedScale() {
            setFactor(new BigDecimal("299.792458"));
        }
    }
    public static class NanoScale extends SpeedUnit {
        public NanoScale() {
            setFactor(Constants.NANO);
        }
    }
    public static class MilliScale extends SpeedUnit {
        public MilliScale() {
            setFactor(Constants.MILLI);
        }
    }
    public static class MicroScale extends SpeedUnit {
        public MicroScale() {
            setFactor(Constants.MICRO);
        }
    }
    public static class MillionScale extends SpeedUnit {
        public MillionScale() {
            setFactor(Constants.MILLION);
        }
    }
    public static class ThousandScale extends SpeedUnit {
        public ThousandScale() {
            setFactor(Constants.THOUSAND);
        }
    }
    public static class BillionScale extends SpeedUnit {
        public BillionScale() {
            setFactor(Constants.BILLION);
        }
    }
    public static class HundredMillionthScale extends SpeedUnit {
        public HundredMillionthScale() {
            setFactor(new BigDecimal("0.00000001"));
        }
    }
}
