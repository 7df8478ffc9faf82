/*
 * Converts between units defined by a multiplier, through ScaleConverter. A value is multiplied by
 * the source unit's scale and divided by the target's. When both units set usesBase, their base
 * scales are used for this instead. Subclass constructors pick the scale with setFactor and may
 * also set a base scale and the usesBase flag. Divisions keep 30 decimal places with half-up
 * rounding.
 */
package scale.units;

import app.units.core.Constants;
import app.units.core.Unit;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class ScaledUnit extends Unit {
    private BigDecimal baseScale = BigDecimal.ONE;
    /**
     * Starts at one, so a unit whose constructor never calls setFactor converts as a plain
     * multiple of one.
     */
    private BigDecimal scale = baseScale;
    private boolean usesBase = false;

    @Override
    public BigDecimal convert(BigDecimal input, Unit to) {
        return ScaleConverter.convert(input, this, (ScaledUnit) to);
    }

    @Override
    public void setFactor(BigDecimal factor) {
        scale = factor;
    }

    /**
     * Returns a number in relation to its scale
     */
    public BigDecimal fromScale(BigDecimal input) {
        // A zero scale makes this divide throw ArithmeticException.
        return input.divide(scale, 30, RoundingMode.HALF_UP);
    }

    /**
     * Returns a number in relation to its base scale
     */
    public BigDecimal fromBaseScale(BigDecimal input) {
        return input.divide(baseScale, 30, RoundingMode.HALF_UP);
    }

    /**
     * Package-private; ScaleConverter reads it to choose between the base-scale path and the
     * own-scale path.
     */
    boolean isUsesBase() {
        return usesBase;
    }

    public void setBaseScale(BigDecimal base) {
        baseScale = base;
    }

    public void setUsesBase(boolean usesBase) {
        this.usesBase = usesBase;
    }

    /**
     * Returns a scaled number
     */
    public BigDecimal toScale(BigDecimal input) {
        return input.multiply(scale);
    }

    /**
     * Returns a number scaled by the base scale
     */
    public BigDecimal toBaseScale(BigDecimal input) {
        return input.multiply(baseScale);
    }

    // Unity always scales at 1
    public static class Unity extends ScaledUnit {
        public Unity() {
            super();
            setFactor(BigDecimal.ONE);
        }
    }

    public static class Identity extends ScaledUnit {
        public Identity() {
            super();
            setFactor(BigDecimal.ONE);
        }
    }

    public static class MillionPreset extends ScaledUnit {
        public MillionPreset() {
            super();
            setFactor(Constants.MILLION);
        }
    }

    public static class ThousandPreset extends ScaledUnit {
        public ThousandPreset() {
            super();
            setFactor(Constants.THOUSAND);
        }
    }

    public static class BillionPreset extends ScaledUnit {
        public BillionPreset() {
            super();
            setFactor(Constants.BILLION);
        }
    }

    public static class Million extends ScaledUnit {
        public Million() {
            super();
            setFactor(new BigDecimal("1000000"));
        }
    }

    /**
     * Converting to Million still uses the own scales, because Million is not flagged: 1 ×
     * 37000000000 / 1000000 = 37000.
     */
    public static class ThirtySevenBillion extends ScaledUnit {
        public ThirtySevenBillion() {
            super();
            setFactor(new BigDecimal("37000000000"));
            setBaseScale(BigDecimal.ONE);
            setUsesBase(true);
        }
    }

    /**
     * Between two of the three flagged units, the factors set here are ignored in favour of the
     * base scales.
     */
    public static class ThirtySevenMillion extends ScaledUnit {
        public ThirtySevenMillion() {
            super();
            setFactor(new BigDecimal("37000000"));
            setBaseScale(Constants.MILLI);
            setUsesBase(true);
        }
    }

    public static class ThirtySevenThousand extends ScaledUnit {
        public ThirtySevenThousand() {
            super();
            setFactor(new BigDecimal("37000"));
            setBaseScale(Constants.MICRO);
            setUsesBase(true);
        }
    }
}
