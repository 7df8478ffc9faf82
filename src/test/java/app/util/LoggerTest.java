/*
 * Tests Logger's static switches and replaceable sinks: the default stdout line format, the
 * routing of messages and errors to swapped-in sink functions, muting through loggingEnabled, and
 * throwMessage and throwCause raising LoggerError only when throwErrors is set. These are static
 * fields shared by every test, so the original sinks are captured when each instance is
 * constructed and put back, with the flags, after each test.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import org.junit.After;
import org.junit.Test;

public class LoggerTest {
    private final BiConsumer<String, String> stdout = Logger.stdoutLogger;
    private final TriConsumer<String, String, Throwable> stderrError = Logger.stderrErrorLogger;

    @After
    public void restore() {
        Logger.stdoutLogger = stdout;
        Logger.stderrErrorLogger = stderrError;
        // Tests change these flags, so they are reset to logging on and throwing off before the
        // next test runs.
        Logger.loggingEnabled = true;
        Logger.throwErrors = false;
    }

    @Test
    public void stdoutLinesCarryTimeTagAndMessage() {
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // System.out is swapped for an in-memory stream with autoflush, and it is restored in the
        // finally block even if logging throws.
        System.setOut(new PrintStream(bytes, true));
        try {
            Logger.logStdout("T", "m");
        } finally {
            System.setOut(out);
        }
        // Each line is hours, minutes, seconds and milliseconds joined by colons, then " | ", the
        // tag, ": " and the message.
        assertTrue(bytes.toString(), bytes.toString().trim().matches("\\d\\d:\\d\\d:\\d\\d:\\d\\d\\d \\| T: m"));
    }

    @Test
    public void replacedSinksGetTheCallsOnlyWhileLoggingIsOn() {
        List<String> lines = new ArrayList<>();
        Throwable[] thrown = new Throwable[1];
        Logger.stdoutLogger = (tag, message) -> lines.add(tag + ":" + message);
        Logger.stderrErrorLogger = (tag, message, t) -> { lines.add(tag + ":" + message); thrown[0] = t; };
        IllegalStateException cause = new IllegalStateException();
        Logger.logStdout("A", "one");
        // logErrorException passes the exception's simple class name as the message and the
        // exception itself to the error sink.
        Logger.logErrorException("B", cause);
        // With logging off, the next logStdout must not reach the sink, so the list keeps only the
        // first two entries.
        Logger.loggingEnabled = false;
        Logger.logStdout("A", "two");
        assertEquals(List.of("A:one", "B:IllegalStateException"), lines);
        assertSame(cause, thrown[0]);
    }

    @Test
    public void throwsOnlyWhenAsked() {
        // With throwErrors off, this call returns without throwing.
        Logger.throwMessage("quiet");
        Logger.throwErrors = true;
        try {
            Logger.throwMessage("x");
            fail();
        } catch (LoggerError e) {
            assertEquals("x", e.getMessage());
        }
        IllegalStateException cause = new IllegalStateException();
        try {
            Logger.throwCause(cause);
            fail();
        } catch (LoggerError e) {
            assertSame(cause, e.getCause());
        }
    }
}
