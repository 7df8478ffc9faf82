package logging;

/**
 * Levels for {@link Logging#setLevel(LogLevel)}.
 */
public enum LogLevel {
    ERROR
}
