/*
 * Defines scale units that each carry one BigDecimal multiplier. convert casts the target to
 * ScaleUnit and hands both units to ScaleConverter, which calls multiplyByFactor on the source and
 * divideByFactor on the target. Each nested subclass fixes its multiplier in its constructor
 * through setFactor, using either a literal or a Constants value, in some cases times eight.
 */
package app.units4;

import app.units.core.Constants;
import app.units.core.Unit;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class ScaleUnit extends Unit {

    /**
     * Defaults to one, so a subclass that never calls setFactor behaves like UnitScale; calling
     * setFactor after construction changes every later conversion through that instance.
     */
    private BigDecimal factor = BigDecimal.ONE;

    @Override
    public BigDecimal convert(BigDecimal value, Unit to) {
        var from = this;

        // The cast throws ClassCastException when the target unit is not a ScaleUnit.
        return ScaleConverter.convert(value,from,(ScaleUnit)to);
    }

    @Override
    public void setFactor(BigDecimal factor) {
        this.factor = factor;
    }

    public BigDecimal divideByFactor(BigDecimal val) {
        // Keeps 30 decimal places with HALF_UP rounding, so 1 divided by a factor of 3 gives
        // 0.333… with thirty threes; a zero factor throws ArithmeticException.
        return val.divide(factor, 30, RoundingMode.HALF_UP);
    }

    public BigDecimal multiplyByFactor(BigDecimal val) {
        return val.multiply(factor);
    }


    /**
     * With factor 16, converting 3 of this unit to Power2To2Scale gives 3 × 16 / 4 = 12 at scale
     * 30.
     */
    public static class Power2To4Scale extends ScaleUnit {
        public Power2To4Scale() {
            setFactor(new BigDecimal("16"));
        }
    }

    /**
     * Eight times Constants.TRILLION, so 1 of this unit converts to 8 TrillionScale units whatever
     * that constant holds.
     */
    public static class EightTrillionScale extends ScaleUnit {
        public EightTrillionScale() {
            setFactor(new BigDecimal("8").multiply(Constants.TRILLION));
        }
    }

    public static class TrillionScale extends ScaleUnit {
        public TrillionScale() {
            setFactor(Constants.TRILLION);
        }
    }

    /**
     * The literal equals 2^43, which is 8 × 2^40, so one of this unit equals eight Power2To40Scale
     * units.
     */
    public static class Power2To43Scale extends ScaleUnit {
        public Power2To43Scale() {
            setFactor(new BigDecimal("8796093022208"));
        }
    }

    public static class Power2To40Scale extends ScaleUnit {
        public Power2To40Scale() {
            setFactor(new BigDecimal("1099511627776"));
        }
    }

    public static class EightQuadrillionScale extends ScaleUnit {
        public EightQuadrillionScale() {
            setFactor(new BigDecimal("8").multiply(Constants.QUADRILLION));
        }
    }

    public static class QuadrillionScale extends ScaleUnit {
        public QuadrillionScale() {
            setFactor(Constants.QUADRILLION);
        }
    }


    public static class Power2To53Scale extends ScaleUnit {
        public Power2To53Scale() {
            setFactor(new BigDecimal("9007199254740992"));
        }
    }

    public static class Power2To50Scale extends ScaleUnit {
        public Power2To50Scale() {
            setFactor(new BigDecimal("1125899906842624"));
        }
    }

    public static class Power2To2Scale extends ScaleUnit {
        public Power2To2Scale() {
            setFactor(new BigDecimal("4"));
        }
    }

    public static class EightMillionScale extends ScaleUnit {
        public EightMillionScale() {
            setFactor(new BigDecimal("8").multiply(Constants.MILLION));
        }
    }

    public static class MillionScale extends ScaleUnit {
        public MillionScale() {
            setFactor(Constants.MILLION);
        }
    }
    public static class Power2To23Scale extends ScaleUnit {
        public Power2To23Scale() {
            setFactor(new BigDecimal("8388608"));
        }
    }

    public static class Power2To20Scale extends ScaleUnit {
        public Power2To20Scale() {
            setFactor(new BigDecimal("1048576"));
        }
    }

    public static class EightThousandScale extends ScaleUnit {
        public EightThousandScale() {
            setFactor(new BigDecimal("8").multiply(Constants.THOUSAND));
        }
    }

    public static class ThousandScale extends ScaleUnit {
        public ThousandScale() {
            setFactor(Constants.THOUSAND);
        }
    }
    public static class Power2To13Scale extends ScaleUnit {
        public Power2To13Scale() {
            setFactor(new BigDecimal("8192"));
        }
    }

    public static class Power2To10Scale extends ScaleUnit {
        public Power2To10Scale() {
            setFactor(new BigDecimal("1024"));
        }
    }

    public static class EightBillionScale extends ScaleUnit {
        public EightBillionScale() {
            setFactor(new BigDecimal("8").multiply(Constants.BILLION));
        }
    }

    public static class BillionScale extends ScaleUnit {
        public BillionScale() {
            setFactor(Constants.BILLION);
        }
    }

    public static class Power2To33Scale extends ScaleUnit {
        public Power2To33Scale() {
            setFactor(new BigDecimal("8589934592"));
        }
    }

    public static class Power2To30Scale extends ScaleUnit {
        public Power2To30Scale() {
            setFactor(new BigDecimal("1073741824"));
        }
    }




    /**
     * The literal 2^63 is one more than Long.MAX_VALUE, so it is given as a string and not as a
     * long.
     */
    public static class Power2To63Scale extends ScaleUnit {
        public Power2To63Scale() {
            setFactor(new BigDecimal("9223372036854775808"));
        }
    }

    public static class Power2To60Scale extends ScaleUnit {
        public Power2To60Scale() {
            setFactor(new BigDecimal("1152921504606846976"));
        }
    }

    public static class EightExaScale extends ScaleUnit {
        public EightExaScale() {
            setFactor(new BigDecimal("8").multiply(Constants.EXA));
        }
    }

    public static class ExaScale extends ScaleUnit {
        public ExaScale() {
            setFactor(Constants.EXA);
        }
    }
    
    public static class Power2To3Scale extends ScaleUnit {
        public Power2To3Scale() {
            setFactor(new BigDecimal("8"));
        }
    }

    /**
     * Shares factor 8 with Power2To3Scale, but the two are distinct instances, so converting
     * between them still runs the multiply and divide and returns the value at scale 30.
     */
    public static class OctetScale extends ScaleUnit {
        public OctetScale() {
            setFactor(new BigDecimal("8"));
        }
    }

    public static class Power2To12Scale extends ScaleUnit {
        public Power2To12Scale() {
            setFactor(new BigDecimal("4096"));
        }
    }

    /**
     * Factor one, the same as the field default, so values in this unit already sit in the shared
     * base that every other factor multiplies into.
     */
    public static class UnitScale extends ScaleUnit {
        public UnitScale() {
            setFactor(BigDecimal.ONE);
        }
    }

}
