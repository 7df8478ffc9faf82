/*
 * Converts pressure values through a shared base. Each nested subclass sets a factor; toBase
 * multiplies by it and fromBase divides by it. PressureUnitConverter passes the source's toBase
 * result to the target's fromBase, and skips both when the units are the same instance.
 */
package calc.units;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.units.core.Constants;
import app.units.core.Unit;

public abstract class PressureUnit extends Unit {
    /**
     * Starts as ONE until a constructor replaces it.
     */
    private BigDecimal factor = BigDecimal.ONE;

    @Override
    public BigDecimal convert(BigDecimal bigDecimal, Unit unit) {
        // Throws ClassCastException when the target is not a PressureUnit. A value v goes from a
        // unit with factor a to one with factor b as v × a / b at 30 decimal places.
        return PressureUnitConverter.convert(bigDecimal,
                this, (PressureUnit) unit);
    }

    @Override
    public void setFactor(BigDecimal  bigDecimal)
    {
        factor = bigDecimal;
    }
    public BigDecimal fromBase(BigDecimal bigDecimal) {
        // Rounds half up at 30 places; a zero factor makes this throw ArithmeticException.
        return bigDecimal.divide(factor, 30, RoundingMode.HALF_UP);
    }

    public BigDecimal toBase(BigDecimal bigDecimal) {
        // Exact multiplication, so no precision is lost on the way to the base.
        return bigDecimal.multiply(factor);
    }


    public static class UnitScale extends PressureUnit {
        public UnitScale() {
            setFactor(BigDecimal.ONE);
        }
    }
    public static class IdentityScale extends PressureUnit {
        public IdentityScale() {
            setFactor(BigDecimal.ONE);
        }
    }
    public static class NanoScale extends PressureUnit {
        public NanoScale() {
            setFactor(Constants.NANO);
        }
    }
    public static class MilliScale extends PressureUnit {
        public MilliScale() {
            setFactor(Constants.MILLI);
        }
    }
    public static class MicroScale extends PressureUnit {
        public MicroScale() {
            setFactor(Constants.MICRO);
        }
    }
    public static class MillionScale extends PressureUnit {
        public MillionScale() {
            setFactor(Constants.MILLION);
        }
    }
    public static class ThousandScale extends PressureUnit {
        public ThousandScale() {
            setFactor(Constants.THOUSAND);
        }
    }
    public static class BillionScale extends PressureUnit {
        public BillionScale() {
            setFactor(Constants.BILLION);
        }
    }
    public static class BillionthScale extends PressureUnit {
        public BillionthScale() {
            setFactor(Constants.NANO);
        }
    }
}
