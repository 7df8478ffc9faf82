package app.mathutil;

public class DoubleUtil {

    /**
     * Returns a hash code for a {@code double} value; compatible with
     * {@code Double.hashCode()}.
     */
    public static int hashCode(double value) {
        // doubleToLongBits maps every NaN to one bit pattern, so all NaNs hash alike.
        long bits = Double.doubleToLongBits(value);
        return (int) (bits ^ (bits >>> 32));
    }

    /**
     * Returns true if the argument is a finite floating-point value; returns
     * false otherwise (for NaN and infinity arguments).
     *
     * @param d the {@code double} value to be tested
     * @return true if the argument is a finite floating-point value, false
     * otherwise.
     */
    public static boolean isFinite(double d) {
        // NaN fails every comparison and infinity exceeds MAX_VALUE, so both give false.
        return Math.abs(d) <= Double.MAX_VALUE;
    }
}
