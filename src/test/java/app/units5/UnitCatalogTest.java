/*
 * Builds the unit catalog once per test instance and checks it: the totals of categories and
 * units, that each unit outside currency converts to and from its category's default pair, known
 * values across unit families, and the temperature floor at absolute zero. Lookups go by category
 * code and then unit code, and conversions go through each unit's value object using BigDecimal.
 */
package app.units5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import app.error.ErrorCodeException;
import java.math.BigDecimal;
import java.util.List;
import model.Unit;
import model.UnitCategory;
import org.junit.Test;

public class UnitCatalogTest {
    private final List<UnitCategory> categories = UnitCatalog.buildCategories();

    /**
     * Finds the category by code and then the unit inside it. A missing unit fails with
     * "category/code" as the message, and a missing category throws AssertionError naming the
     * category.
     */
    private Unit unit(String category, String code) {
        for (UnitCategory c : categories) {
            if (c.getCode().equals(category)) {
                Unit u = c.findUnitByCode(code);
                assertNotNull(category + "/" + code, u);
                return u;
            }
        }
        throw new AssertionError(category);
    }

    private BigDecimal convert(String category, String from, String to, String value) {
        // Converts using the conversion objects of the two units, so both codes must belong to the
        // same category.
        return unit(category, from).getValue().convert(new BigDecimal(value), unit(category, to).getValue());
    }

    private static void assertNear(String expected, BigDecimal actual) {
        // Rounds the actual value to nine decimals, half up, and compares by value, so 1760
        // matches 1760.000000000; the failure message shows the unrounded plain value.
        assertEquals(actual.toPlainString(), 0, new BigDecimal(expected).compareTo(actual.setScale(9, java.math.RoundingMode.HALF_UP)));
    }

    @Test
    public void everyUnitConvertsToItsCategoryDefaults() {
        int units = 0;
        for (UnitCategory category : categories) {
            units += category.getUnits().size();
            // Currency units count toward the totals, but their conversions are not checked.
            if (category.getCode().equals("currency")) continue;
            // a category may leave its defaults unset; a set default must name one of its units
            Unit from = category.getDefaultFromUnit() == null ? category.getUnits().get(0)
                    : category.findUnitByCode(category.getDefaultFromUnit());
            // When a default is unset, the first unit is the source and the second the target, so
            // such a category must have at least two units.
            Unit to = category.getDefaultToUnit() == null ? category.getUnits().get(1)
                    : category.findUnitByCode(category.getDefaultToUnit());
            assertNotNull(category.getCode() + " default units", from);
            assertNotNull(category.getCode() + " default units", to);
            for (Unit unit : category.getUnits()) {
                assertNotNull(unit.getCode(), unit.getValue().convert(BigDecimal.ONE, to.getValue()));
                assertNotNull(unit.getCode(), from.getValue().convert(BigDecimal.ONE, unit.getValue()));
            }
        }
        // Both counts include currency, so adding or removing any category or unit changes them.
        assertEquals(40, categories.size());
        assertEquals(843, units);
    }

    @Test
    public void convertsAcrossTheFamilies() {
        assertNear("1760", convert("length", "mile", "yard", "1"));
        assertNear("212", convert("temperature", "celsius", "fahrenheit", "100"));
        assertNear("373.15", convert("temperature", "celsius", "kelvin", "100"));
        assertNear("3600", convert("time", "hour", "second", "1"));
        assertNear("8192", convert("datastorage", "kibibyte", "bit", "1"));
        assertNear("43560", convert("area", "acre", "sqFoot", "1"));
        // Fuel economy is inverse: 5 km per liter is 100 / 5 = 20 liters per 100 km, which checks
        // a conversion that is not a plain scale factor.
        assertNear("20", convert("fuel", "kmPerLiter", "literPer100Km", "5"));
        assertNear("3.785411784", convert("volume", "gallonUsLiq", "liter", "1"));
        assertNear("1296000", convert("frequency", "hertz", "degree_hour", "1"));
        assertNear("1000", convert("force", "sthene", "newton", "1"));
    }

    @Test
    public void rejectsTemperatureBelowAbsoluteZero() {
        // -273.16 °C is just below absolute zero (-273.15 °C) and must throw ErrorCodeException,
        // while 273.15 K maps exactly to 0 °C.
        assertThrows(ErrorCodeException.class, () -> convert("temperature", "celsius", "kelvin", "-273.16"));
        assertNear("0", convert("temperature", "kelvin", "celsius", "273.15"));
    }
}
