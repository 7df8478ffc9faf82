/*
 * Abstract base for convertible units: subclasses implement convert, the default base conversions
 * ignore their argument and return one, and setFactor does nothing.
 */
package app.units.core;

import java.io.Serializable;
import java.math.BigDecimal;

public abstract class Unit implements Serializable, Cloneable {

    public BigDecimal convertToBase(BigDecimal value) {
        return BigDecimal.ONE;
    }

    public BigDecimal convertFromBase(BigDecimal value) {
        return BigDecimal.ONE;
    }

    public void setFactor(BigDecimal factor) { }

    public abstract BigDecimal convert(BigDecimal value, Unit to);

}
