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
     * Records the message, with where it was called from.
     */
    public static void createLogger(String message) {
        Log.d("Logger", message + new Throwable().getStackTrace()[1]);
    }
}
