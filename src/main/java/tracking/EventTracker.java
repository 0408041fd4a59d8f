package tracking;

import android.util.Log;

/**
 * Event marker: records where an event was tracked from.
 */
public final class EventTracker {
    private EventTracker() {
    }

    public static void track() {
        Log.d("EventTracker", "event at " + new Throwable().getStackTrace()[1]);
    }
}
