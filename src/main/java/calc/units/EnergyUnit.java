/*
 * Converts energy values by linear scaling, with each nested subclass fixing one factor in its
 * constructor. toBase multiplies by the factor and fromBase divides by it. EnergyUnitConverter
 * joins the source unit's toBase to the target's fromBase, skipping both steps when the two units
 * are the same instance.
 */
package calc.units;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.units.core.Constants;
import app.units.core.Unit;

public abstract class EnergyUnit extends Unit {
    /**
     * Defaults to ONE until a subclass constructor calls setFactor.
     */
    private BigDecimal factor = BigDecimal.ONE;

    @Override
    public BigDecimal convert(BigDecimal bigDecimal, Unit unit) {
        // Throws ClassCastException for a non-energy target. Two separate instances of the same
        // class still pass through both steps, so the value comes back at scale 30.
        return EnergyUnitConverter.convert(bigDecimal,
                this, (EnergyUnit) unit);
    }

    @Override
    public void setFactor(BigDecimal  bigDecimal)
    {
        factor = bigDecimal;
    }
    public BigDecimal fromBase(BigDecimal bigDecimal) {
        // Divides to 30 decimal places, rounding half up; a zero factor throws
        // ArithmeticException.
        return bigDecimal.divide(factor, 30, RoundingMode.HALF_UP);
    }

    public BigDecimal toBase(BigDecimal bigDecimal) {
        return bigDecimal.multiply(factor);
    }


    public static class NanoScale extends EnergyUnit {
        public NanoScale() {
            setFactor(Constants.NANO);
        }
    }
    public static class MilliScale extends EnergyUnit {
        public MilliScale() {
            setFactor(Constants.MILLI);
        }
    }
    public static class MicroScale extends EnergyUnit {
        public MicroScale() {
            setFactor(Constants.MICRO);
        }
    }
    public static class MillionScale extends EnergyUnit {
        public MillionScale() {
            setFactor(Constants.MILLION);
        }
    }
    public static class ThousandScale extends EnergyUnit {
        public ThousandScale() {
            setFactor(Constants.THOUSAND);
        }
    }
    public static class BillionScale extends EnergyUnit {
        public BillionScale() {
            setFactor(Constants.BILLION);
        }
    }
    public static class UnitScale extends EnergyUnit {
        public UnitScale() {
            setFactor(BigDecimal.ONE);
        }
    }
    public static class IdentityScale extends EnergyUnit {
        public IdentityScale() {
            setFactor(BigDecimal.ONE);
        }
    }
    public static class TenScale extends EnergyUnit {
        public TenScale() {
            setFactor(Constants.TEN);
        }
    }
}
