/*
 * Exercises LongBitSet, a bit set whose storage belongs to a Choco IEnvironment. The tests cover
 * range set and clear across the 64-bit word boundary, forward and backward searches for set and
 * clear bits, length and cardinality. They also check that bits return to their earlier state when
 * the environment pops a world.
 */
package app.bitset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.chocosolver.memory.IEnvironment;
import org.chocosolver.memory.trailing.EnvironmentTrailing;
import org.junit.Test;

public class LongBitSetTest {

    @Test
    public void rangesAndSearchesAcrossWords() {
        LongBitSet bits = new LongBitSet(new EnvironmentTrailing());
        // The end index is excluded, so bits 60 to 69 are set, crossing the word boundary at 64.
        // Together with bit 200 that gives 11 set bits.
        bits.set(60, 70);
        bits.set(200);
        assertEquals(11, bits.cardinality());
        assertEquals(60, bits.nextSetBit(0));
        assertEquals(70, bits.nextClearBit(60));
        assertEquals(69, bits.prevSetBit(150));
        assertEquals(59, bits.prevClearBit(69));
        // length is one past the highest set bit: 200 + 1.
        assertEquals(201, bits.length());
        // Clearing 62 up to, but not including, 200 keeps bits 60, 61 and 200, so the cardinality
        // falls to 3.
        bits.clear(62, 200);
        assertEquals(3, bits.cardinality());
        assertEquals(200, bits.nextSetBit(62));
        bits.set(200, false);
        assertEquals(-1, bits.nextSetBit(62));
        bits.clear();
        assertTrue(bits.isEmpty());
    }

    @Test
    public void backtrackingRestoresBits() {
        IEnvironment environment = new EnvironmentTrailing();
        LongBitSet bits = new LongBitSet(environment, 128);
        bits.set(3);
        environment.worldPush();
        bits.set(100);
        bits.clear(3);
        assertFalse(bits.get(3));
        environment.worldPop();
        assertTrue(bits.get(3));
        assertFalse(bits.get(100));
        // After the pop only bit 3 is set, so the length is 3 + 1.
        assertEquals(4, bits.length());
    }
}
