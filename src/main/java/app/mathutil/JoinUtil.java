/*
 * Joins the elements with the delimiter using the package's StringJoiner. A null delimiter or
 * array throws NullPointerException, and no elements gives "".
 */
package app.mathutil;

import java.util.Objects;

public class JoinUtil {

    public static String join(CharSequence delimiter, CharSequence... elements) {
        Objects.requireNonNull(delimiter);
        Objects.requireNonNull(elements);
        StringJoiner joiner = new StringJoiner(delimiter);
        for (CharSequence cs: elements) {
            joiner.add(cs);
        }
        return joiner.toString();
    }
}
