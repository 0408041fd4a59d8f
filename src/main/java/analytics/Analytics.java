package analytics;

import android.util.Log;

/**
 * Analytics marker: records where an event was reported from.
 */
public final class Analytics {
    private Analytics() {
    }

    public static void report() {
        Log.d("Analytics", "event at " + new Throwable().getStackTrace()[1]);
    }
}
