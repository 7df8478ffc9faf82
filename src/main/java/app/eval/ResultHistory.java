/*
 * Keeps the latest non-null results in a shared, thread-safe list, oldest first.
 */
package app.eval;

import java.util.concurrent.CopyOnWriteArrayList;

import org.matheclipse.core.interfaces.IExpr;

public class ResultHistory {

    public static int MAX_SIZE = 5;
    public static CopyOnWriteArrayList<IExpr> history = new CopyOnWriteArrayList<>();

    public static void record(IExpr result) {
        if(result != null)
            history.add(result);
        // Drops the oldest entry, at most one per call.
        if(history.size() > MAX_SIZE)
            history.remove(0);

    }
}
