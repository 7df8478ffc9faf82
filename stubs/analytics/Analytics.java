// Stand-in for the app's analytics service: events are written to the log, nothing is sent.
package analytics;

import android.util.Log;

public final class Analytics {
    private Analytics() {
    }

    public enum AnalyticsEvent {
        openExpressionDetails, historyClickEdit, historyClickClearAll, historyClickDelete
    }

    public static void logEvent(AnalyticsEvent event) {
        Log.i("Analytics", event.name());
    }
}
