/*
 * Compares two ints three ways and returns exactly -1, 0 or 1; compare(2, 5) is -1.
 */
package app.mathutil;

public class IntCompare {

    public static int compare(int x, int y) {
        return (x < y) ? -1 : ((x == y) ? 0 : 1);
    }
}
