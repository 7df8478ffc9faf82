/*
 * Checks that ColorKey works as a HashMap key. Keys built from the same pair of numbers and the
 * same owner (null or an ExpressionGroups) reach the same entry. Swapped numbers, or an owner
 * present on only one side, make unequal keys.
 */
package color.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import conversion.ExpressionGroups;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class ColorKeyTest {
    @Test
    public void keysWithTheSameFieldsFindTheSameEntry() {
        ExpressionGroups owner = new ExpressionGroups("km", 5, null, "1000");
        Map<ColorKey, Integer> colors = new HashMap<>();
        colors.put(new ColorKey(1, 2, null), 0xFF112233);
        colors.put(new ColorKey(1, 2, owner), 0xFF445566);
        assertEquals(Integer.valueOf(0xFF112233), colors.get(new ColorKey(1, 2, null)));
        assertEquals(Integer.valueOf(0xFF445566), colors.get(new ColorKey(1, 2, owner)));
        // Pins the exact hash of a null-owner key, so any change to how the fields are mixed fails
        // here.
        assertEquals(1023, new ColorKey(1, 2, null).hashCode());
        assertNotEquals(new ColorKey(1, 2, null), new ColorKey(2, 1, null));
        assertNotEquals(new ColorKey(1, 2, null), new ColorKey(1, 2, owner));
        assertNotEquals(new ColorKey(1, 2, owner), new ColorKey(1, 2, null));
    }
}
