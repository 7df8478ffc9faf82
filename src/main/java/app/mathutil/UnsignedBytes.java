/*
 * Widens a byte to int without sign extension, so (byte) -1 gives 255.
 */
package app.mathutil;

public class UnsignedBytes {

    public static int toUnsignedInt(byte value) {
        return value & 0xFF;
    }
}
