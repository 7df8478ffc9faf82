/*
 * Routes log calls through replaceable sink fields. Each log method first checks loggingEnabled
 * and then hands the tag and message, plus a Throwable where there is one, to the matching sink.
 * By default the sinks print "time | tag: message" to standard output or standard error, and the
 * Throwable variants also print its stack trace to the same stream. Separately, throwMessage and
 * throwCause raise a LoggerError only when throwErrors is set; otherwise they return silently.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.function.BiConsumer;

import encodedtext.EncodedBytes;

public class Logger {

    /**
     * Uses a single shared formatter for a 24-hour clock with milliseconds, fixed to the US
     * locale.
     */
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss:SSS", Locale.US);

    /**
     * throwErrors controls whether the throw methods raise an error, and SystemUiUtils also reads
     * it to decide on a diagnostic log. loggingEnabled controls every log method in this class.
     */
    public static boolean throwErrors = false,
            traceEnabled = false,
            loggingEnabled = true,
            verboseEnabled = false,
            fineEnabled = false;

    /**
     * The sinks are public and non-final. Each log method reads the field at call time, so a
     * replacement takes effect on the next call.
     */
    public static BiConsumer<String, String> stdoutLogger = Logger::printToStdout;
    public static TriConsumer<String, String, Throwable> stdoutErrorLogger = Logger::printToStdoutWithStack;

    /**
     * logDebug writes through this sink. Its default prints the same line format as stdoutLogger.
     */
    public static BiConsumer<String, String> stdoutInfoLogger = Logger::printToStdoutTagged;

    public static TriConsumer<String, String, Throwable> stdoutInfoErrorLogger = Logger::printToStdoutTaggedWithStack;

    public static BiConsumer<String, String> stderrLogger = Logger::printToStderr;
    public static TriConsumer<String, String, Throwable> stderrErrorLogger = Logger::printToStderrWithStack;


    private static String currentTimestamp() {
        return timeFormat.format(new Date(System.currentTimeMillis()));
    }

    public static void logStdout(String tag, String message) {
            if(Logger.isLoggingEnabled())
            stdoutLogger.accept(tag, message);
    }

    public static void logWithTag(EncodedBytes tag, String message) {
        logStdout(tag.decode(), message);
    }

    public static void logError(String tag, String message) {
            if(Logger.isLoggingEnabled())
            stderrLogger.accept(tag, message);
    }

    public static void logErrorWithThrowable(String tag, String message, Throwable throwable) {
            if(Logger.isLoggingEnabled())
            stderrErrorLogger.accept(tag, message, throwable);
    }

    public static void logErrorException(String tag, Throwable throwable) {
            // Falls back to the class's simple name when there is no message, so a message-less
            // NullPointerException is logged as "NullPointerException".
            logErrorWithThrowable(tag, throwable.getMessage() == null ? throwable.getClass().getSimpleName() : throwable.getMessage(), throwable);
    }

    public static void throwMessage(String message) {
        // When the flag is false, the call returns normally and the message is dropped.
        if(Logger.throwErrors)
            throw new LoggerError(message);
    }

    public static void throwCause(Throwable throwable) {
        if(Logger.throwErrors)
            throw new LoggerError(throwable);
    }

    public static boolean isLoggingEnabled() {
        return loggingEnabled;
    }

    private static void printToStdout(String tag, String message) {
        System.out.println(currentTimestamp() + " | " + tag + ": " + message);
    }

    private static void printToStdoutWithStack(String tag, String message, Throwable throwable) {
        System.out.println(currentTimestamp() + " | " + tag + ": " + message);
        throwable.printStackTrace(System.out);
    }

    private static void printToStdoutTagged(String tag, String message) {
        System.out.println(currentTimestamp() + " | " + tag + ": " + message);
    }

    private static void printToStdoutTaggedWithStack(String tag, String message, Throwable throwable) {
        System.out.println(currentTimestamp() + " | " + tag + ": " + message);
        throwable.printStackTrace(System.out);
    }

    private static void printToStderr(String tag, String message) {
        System.err.println(currentTimestamp() + " | " + tag + ": " + message);
    }

    private static void printToStderrWithStack(String tag, String message, Throwable throwable) {
        System.err.println(currentTimestamp() + " | " + tag + ": " + message);
        throwable.printStackTrace(System.err);
    }

    public static void logDebug(String tag, String message) {
            if(Logger.isLoggingEnabled())
            stdoutInfoLogger.accept(tag, message);
    }

    public static void logDebugWithThrowable(String tag, String message, Throwable throwable) {
            if(Logger.isLoggingEnabled())
            stdoutInfoErrorLogger.accept(tag, message, throwable);
    }

    public static void logThrowable(String tag, Throwable throwable) {
        // The message is null, so the default sink's string concatenation prints the line as "tag:
        // null" before the stack trace.
        logDebugWithThrowable(tag, null, throwable);
    }
}
