/*
 * An ArithmeticUnit is a Unit with a display symbol. It hands conversion to CurrencyManager and
 * offers BigDecimal multiply and divide helpers.
 */
package app.arithmetic;

import app.currency.CurrencyManager;
import app.units.core.Unit;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class ArithmeticUnit extends Unit {

    private String symbol = "";

    @Override
    public BigDecimal convert(BigDecimal t, Unit sourceUnit) {
        // The cast means sourceUnit must be an ArithmeticUnit, or a ClassCastException is thrown.
        return CurrencyManager.convert(t, this, (ArithmeticUnit) sourceUnit);
    }

    public BigDecimal multiply(BigDecimal t, BigDecimal u) {
        return t.multiply(u);
    }

    public String getSymbol() {
        return this.symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public BigDecimal divide(BigDecimal t1, BigDecimal t2) {
        // Keeps 30 decimal places with half-up rounding, so 1 divided by 3 gives 0. followed by
        // thirty 3s. A zero divisor throws ArithmeticException.
        return t1.divide(t2, 30, RoundingMode.HALF_UP);
    }
}
