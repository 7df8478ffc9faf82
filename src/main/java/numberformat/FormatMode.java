/*
 * Display formats DisplayFormatter switches on; each has an integer code, and all except NORMAL
 * are marked as taking a precision.
 */
package numberformat;

/**
 * Formatting modes for numeric display.
 */
public enum FormatMode {
    NORMAL(0),
    FIXED(1, true),
    ENG(2, true),
    ENG_SI(3, true),
    SCI(4, true),
    ;

    private final int code;
    private final boolean hasPrecision;

    FormatMode(int code) {
        this(code, false);
    }

    FormatMode(int code, boolean hasPrecision) {
        this.code = code;
        this.hasPrecision = hasPrecision;
    }
}
