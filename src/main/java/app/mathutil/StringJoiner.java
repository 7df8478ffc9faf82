package app.mathutil;

import java.util.Objects;

/**
 * The builder stays null until the first add, which lets toString tell whether any element was
 * added.
 */
public final class StringJoiner {
    private String delimiter;
    private String prefix;
    private String suffix;

    /*
     * StringBuilder value -- at any time, the characters constructed from the
     * prefix, the added element separated by the delimiter, but without the
     * suffix, so that we can more easily add elements without having to jigger
     * the suffix each time.
     */
    private StringBuilder value;

    /*
     * The string consisting of prefix+suffix, returned by toString()
     * when no element has been added.
     */
    private String emptyValue;

    /**
     * Constructs a {@code StringJoiner} with no characters in it using
     * {@code delimiter}, an empty prefix and an empty suffix.
     *
     * @param delimiter the sequence of characters to be used between each
     *                  element added to the {@code StringJoiner} value
     * @throws NullPointerException if {@code delimiter} is {@code null}
     */
    public StringJoiner(CharSequence delimiter) {
        this(delimiter, "", "");
    }

    /**
     * Constructs a {@code StringJoiner} with no characters in it using
     * copies of the {@code CharSequence delimiter}, {@code prefix} and
     * {@code suffix}. If no characters are added to the
     * {@code StringJoiner}, {@code toString()} returns {@code prefix + suffix}.
     *
     * @param delimiter the sequence of characters to be used between each
     *                  element added to the {@code StringJoiner}
     * @param prefix    the sequence of characters to be used at the beginning
     * @param suffix    the sequence of characters to be used at the end
     * @throws NullPointerException if {@code prefix}, {@code delimiter}, or
     *                              {@code suffix} is {@code null}
     */
    public StringJoiner(CharSequence delimiter, CharSequence prefix, CharSequence suffix) {
        Objects.requireNonNull(prefix, "The prefix must not be null");
        Objects.requireNonNull(delimiter, "The delimiter must not be null");
        Objects.requireNonNull(suffix, "The suffix must not be null");
        // Copies the text now, so later changes to a mutable CharSequence passed in are not seen.
        this.prefix = prefix.toString();
        this.delimiter = delimiter.toString();
        this.suffix = suffix.toString();
        // Computed once, since prefix and suffix never change after construction.
        this.emptyValue = this.prefix + this.suffix;
    }

    /**
     * Returns the {@code StringBuilder} with which the string value for this
     * {@code StringJoiner} is accumulated, ready for the next element.
     * If {@code value} is {@code null}, a new {@code StringBuilder} is
     * allocated and initialized with the prefix. Otherwise, the delimiter is
     * appended to it.
     *
     * @return the prepared {@code StringBuilder}
     */
    private StringBuilder prepareBuilder() {
        // Delimiter goes only before the second and later elements: adding "a" then "b" with ","
        // gives "a,b".
        if (value != null) {
            value.append(delimiter);
        } else {
            value = new StringBuilder().append(prefix);
        }
        return value;
    }

    /**
     * Adds a copy of the given {@code CharSequence} value as the next
     * element of the {@code StringJoiner} value. If {@code newElement} is
     * {@code null}, then {@code "null"} is added.
     *
     * @param newElement The element to add
     * @return a reference to this {@code StringJoiner}
     */
    public StringJoiner add(CharSequence newElement) {
        // An empty element still counts: add("") then add("x") with "," gives ",x", not "x".
        prepareBuilder().append(newElement);
        return this;
    }

    /**
     * Leaves the joiner usable; more elements can be added after calling this.
     */
    public String toString() {
        if (this.value == null) {
            return emptyValue;
        } else {
            if (suffix.equals("")) {
                return value.toString();
            } else {
                // With prefix "[", suffix "]" and elements a, b, the result is "[a,b]". The
                // builder keeps "[a,b" for later adds.
                int initialLength = value.length();
                String result = value.append(suffix).toString();
                // reset value to pre-append initialLength
                value.setLength(initialLength);
                return result;
            }
        }
    }

}
