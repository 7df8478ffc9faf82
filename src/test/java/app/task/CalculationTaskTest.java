/*
 * Runs a CalculationTask synchronously and records what its callback receives. A returned value
 * should go to onResult, a thrown exception to onError, and a null result to neither.
 */
package app.task;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalculationTaskTest {
    private final List<Object> reported = new ArrayList<>();
    private final Callback<Integer> callback = new Callback<Integer>() {
        @Override
        public void onResult(Integer result) {
            reported.add(result);
        }

        @Override
        public void onError(Exception e) {
            reported.add(e);
        }
    };

    private void run(Calculation<String, Integer> calculation, String input) {
        // Runnable::run as the executor runs the work on the calling thread, and idling the main
        // looper then runs anything posted to it, so the callback has fired before run returns.
        new CalculationTask<>(calculation, callback).executeOnExecutor(Runnable::run, input);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void resultGoesToOnResult() {
        run(Integer::parseInt, "42");
        assertEquals(List.of(42), reported);
    }

    @Test
    public void failureGoesToOnErrorAndNullToNeither() {
        run(Integer::parseInt, "x");
        assertEquals(NumberFormatException.class, reported.get(0).getClass());
        reported.clear();
        // A calculation that returns null is expected to call neither callback method, so the list
        // stays empty.
        run(s -> null, "1");
        assertEquals(0, reported.size());
    }
}
