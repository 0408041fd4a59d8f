package logging;

import android.util.Log;

/**
 * Debug log marker: records where it was called from.
 */
public final class DebugLog {
    private DebugLog() {
    }

    public static void log() {
        Log.d("DebugLog", "at " + new Throwable().getStackTrace()[1]);
    }
}
