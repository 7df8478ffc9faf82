package app.config;

/**
 * NORMAL is the default output, and COMPLEX the default complex output.
 */
public enum OutputFormat {
    NORMAL,
    POLAR_COORDINATES,
    COMPLEX,
    DMS,
    POLAR_TO_RECT,
    RECT_TO_POLAR,
    DIV_MOD,
    FACTOR_INTEGER,
    MIXED_FRACTION,
    PERCENT
}
