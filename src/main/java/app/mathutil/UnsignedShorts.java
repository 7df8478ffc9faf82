/*
 * Widens a short to int without sign extension, so (short) -1 gives 65535.
 */
package app.mathutil;

public class UnsignedShorts {

    public static int toUnsignedInt(short value) {
        return value & 0xFFFF;
    }
}
