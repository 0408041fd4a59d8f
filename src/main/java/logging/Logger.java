package logging;

import android.util.Log;

/**
 * Debug log marker: records where it was called from.
 */
public final class Logger {
    private Logger() {
    }

    public static void log() {
        Log.d("Logger", "at " + new Throwable().getStackTrace()[1]);
    }
}
