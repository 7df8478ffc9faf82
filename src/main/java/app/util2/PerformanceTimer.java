/*
 * Runs a supplier and times it in wall-clock milliseconds. When logging is on and the time
 * strictly exceeds threshold, it logs the seconds, for example 1500 ms as 1.5s. The result is
 * returned either way.
 */
package app.util2;

import app.util.Logger;

import java.util.function.Supplier;

public class PerformanceTimer {

    public static <T> T timeExecution(Supplier<T> supplier, int threshold) {
        long start = System.currentTimeMillis();
        
        // Execute the supplier function
        T result = supplier.get();
        
        long end = System.currentTimeMillis();

        if (Logger.loggingEnabled) {
            long ms = end - start;
            if (ms > threshold)
                Logger.logStdout("PerformanceUtils", "Execution time: " + ms / 1000.0 + "s");
        }
        
        return result;
    }
}
