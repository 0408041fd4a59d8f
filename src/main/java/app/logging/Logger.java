package app.logging;

import android.util.Log;

/**
 * Debug log marker: records where it was called from.
 */
public final class Logger {
    private Logger() {
    }

    public static void debug() {
        Log.d("Logger", "at " + new Throwable().getStackTrace()[1]);
    }

    /**
     * Records the message given, where the caller names what it logs for.
     */
    public static void createLogger(String message) {
        Log.d("Logger", message);
    }
}
