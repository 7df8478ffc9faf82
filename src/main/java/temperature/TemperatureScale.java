package temperature;

import app.units.core.Unit;
import java.math.BigDecimal;

/**
 * Every conversion passes through both fromCelsius and toCelsius, so each subclass must keep them
 * inverse to each other.
 */
public abstract class TemperatureScale extends Unit {

    /**
     * Converts the value from the current units to the supplied units.
     *
     * @param val  the value to convert
     * @param unit the kind of unit to convert to
     * @return converted value.
     */
    @Override
    public BigDecimal convert(BigDecimal val, Unit unit) {
        // This scale is the source. A unit that is not a TemperatureScale makes the cast throw
        // ClassCastException.
        return TemperatureConverter.convert(val, this, (TemperatureScale) unit);
    }

    /**
     * Converts a value of the base scale ({@link Celsius}) to this scale.
     *
     * @param value the value on the base scale
     * @return the value on this scale
     */
    public abstract BigDecimal fromCelsius(BigDecimal value);

    /**
     * Get the lowest value accepted on this scale.
     *
     * @return the lowest accepted value, in this scale's units
     */
    public abstract BigDecimal getZeroPoint();

    /**
     * Converts a value of this scale to the base scale ({@link Celsius}).
     *
     * @param value the value on this scale
     * @return the value on the base scale
     */
    public abstract BigDecimal toCelsius(BigDecimal value);
}
