/*
 * Converts charge values by linear scaling, with each nested subclass fixing one factor in its
 * constructor. toBase multiplies by the factor and fromBase divides by it. convert hands both
 * units to ChargeUnitConverter, which feeds the source's toBase result into the target's fromBase.
 * It leaves the value alone when both are the same instance.
 */
package calc.units;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.units.core.Constants;
import app.units.core.Unit;

public abstract class ChargeUnit extends Unit {
    /**
     * Starts at ONE, so a unit acts as the base until setFactor runs.
     */
    private BigDecimal factor = BigDecimal.ONE;

    @Override
    public BigDecimal convert(BigDecimal bigDecimal, Unit unit) {
        // The cast throws ClassCastException for a target that is not a ChargeUnit. Example: 2 in
        // ThreePointSixScale to SixHundredthsScale gives toBase 2 × 3.6 = 7.2, then fromBase 7.2 /
        // 0.06 = 120 at 30 decimal places.
        return ChargeUnitConverter.convert(bigDecimal,
                this, (ChargeUnit) unit);
    }

    @Override
    public void setFactor(BigDecimal  bigDecimal)
    {
        // The factor must be non-null and non-zero before fromBase runs; zero makes the division
        // throw ArithmeticException.
        factor = bigDecimal;
    }
    public BigDecimal fromBase(BigDecimal bigDecimal) {
        // The quotient always has scale 30, rounded half up. A non-terminating result such as 1/3
        // is therefore cut off rather than throwing.
        return bigDecimal.divide(factor, 30, RoundingMode.HALF_UP);
    }

    public BigDecimal toBase(BigDecimal bigDecimal) {
        // Exact; the result's scale is the sum of the two operands' scales.
        return bigDecimal.multiply(factor);
    }


    public static class NanoScale extends ChargeUnit {
        public NanoScale() {
            setFactor(Constants.NANO);
        }
    }
    public static class MilliScale extends ChargeUnit {
        public MilliScale() {
            setFactor(Constants.MILLI);
        }
    }
    public static class ThousandthScale extends ChargeUnit {
        public ThousandthScale() {
            setFactor(Constants.MILLI);
        }
    }
    public static class SixHundredthsScale extends ChargeUnit {
        public SixHundredthsScale() {
            setFactor(new BigDecimal("0.06"));
        }
    }
    public static class ThreePointSixScale extends ChargeUnit {
        public ThreePointSixScale() {
            setFactor(new BigDecimal("3.6"));
        }
    }
    public static class MicroScale extends ChargeUnit {
        public MicroScale() {
            setFactor(Constants.MICRO);
        }
    }
    public static class MillionScale extends ChargeUnit {
        public MillionScale() {
            setFactor(Constants.MILLION);
        }
    }
    public static class ThousandScale extends ChargeUnit {
        public ThousandScale() {
            setFactor(Constants.THOUSAND);
        }
    }
    public static class FaradayScale extends ChargeUnit {
        public FaradayScale() {
            setFactor(new BigDecimal("96485.3399"));
        }
    }
    public static class UnitScale extends ChargeUnit {
        public UnitScale() {
            setFactor(BigDecimal.ONE);
        }
    }
    public static class IdentityScale extends ChargeUnit {
        public IdentityScale() {
            setFactor(BigDecimal.ONE);
        }
    }
    public static class SixtyScale extends ChargeUnit {
        public SixtyScale() {
            setFactor(Constants.SIXTY);
        }
    }
    public static class HourScale extends ChargeUnit {
        public HourScale() {
            setFactor(Constants.HOUR_SECONDS);
        }
    }
    public static class TenScale extends ChargeUnit {
        public TenScale() {
            setFactor(Constants.TEN);
        }
    }
}
