package logging;

/**
 * Sets the level of the math library's log output. The library logs through the log4j API,
 * whose simple logger reads its level from this property when it starts.
 */
public final class Logging {
    private Logging() {}

    public static void setLevel(LogLevel level) {
        System.setProperty("org.apache.logging.log4j.simplelog.level", level.name());
    }
}
