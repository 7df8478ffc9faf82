/*
 * Converts linear quantities through a shared base, with a factor set per nested subclass. toBase
 * multiplies a value by the factor and fromBase divides by it. LinearUnitConverter chains the
 * source unit's toBase into the target's fromBase and returns BigDecimal.ZERO for any result that
 * compares equal to zero.
 */
package calc.units;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.units.core.Constants;
import app.units.core.Unit;

public abstract class LinearUnit  extends Unit {
    /**
     * ONE by default, so an unconfigured unit behaves as the base.
     */
    private BigDecimal factor = BigDecimal.ONE;

    @Override
    public BigDecimal convert(BigDecimal bigDecimal, Unit unit) {
        // Throws ClassCastException for a target that is not a LinearUnit. With the same instance
        // on both sides, the value is returned unscaled.
        return LinearUnitConverter.convert(bigDecimal,
                this, (LinearUnit) unit);
    }

    @Override
    public void setFactor(BigDecimal  bigDecimal)
    {
        factor = bigDecimal;
    }
    public BigDecimal fromBase(BigDecimal bigDecimal) {
        // The scale is fixed at 30 with HALF_UP rounding. Tiny factors such as PicoRangeScale's
        // still divide, but digits past the 30th decimal place are dropped.
        return bigDecimal.divide(factor, 30, RoundingMode.HALF_UP);
    }

    public BigDecimal toBase(BigDecimal bigDecimal) {
        return bigDecimal.multiply(factor);
    }

    public static class PicoRangeScale extends LinearUnit {
        public PicoRangeScale() {
            // The string form lets BigDecimal keep every digit exactly, where a double literal
            // would carry binary rounding error.
            setFactor(new BigDecimal("0.0000000000011126500561"));
        }
    }
    public static class PicoScale extends LinearUnit {
        public PicoScale() {
            setFactor(Constants.PICO);
        }
    }
    public static class NanoScale extends LinearUnit {
        public NanoScale() {
            setFactor(Constants.NANO);
        }
    }
    public static class MilliScale extends LinearUnit {
        public MilliScale() {
            setFactor(Constants.MILLI);
        }
    }
    public static class MicroScale extends LinearUnit {
        public MicroScale() {
            setFactor(Constants.MICRO);
        }
    }
    public static class MillionScale extends LinearUnit {
        public MillionScale() {
            setFactor(Constants.MILLION);
        }
    }
    public static class ThousandScale extends LinearUnit {
        public ThousandScale() {
            setFactor(Constants.THOUSAND);
        }
    }
    public static class HundredScale extends LinearUnit {
        public HundredScale() {
            setFactor(Constants.HUNDRED);
        }
    }
    public static class BillionScale extends LinearUnit {
        public BillionScale() {
            setFactor(Constants.BILLION);
        }
    }
    public static class UnitScale extends LinearUnit {
        public UnitScale() {
            setFactor(BigDecimal.ONE);
        }
    }
    public static class TenScale extends LinearUnit {
        public TenScale() {
            setFactor(Constants.TEN);
        }
    }
    public static class IdentityScale extends LinearUnit {
        public IdentityScale() {
            setFactor(BigDecimal.ONE);
        }
    }
    public static class GigaScale extends LinearUnit {
        public GigaScale() {
            setFactor(Constants.BILLION);
        }
    }
}
