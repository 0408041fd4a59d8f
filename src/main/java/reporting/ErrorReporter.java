package reporting;

import android.util.Log;

/**
 * Player and screen markers, and errors a screen carries on after: record where they were called
 * from.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void logPlaybackStart() {
        Log.d("ErrorReporter", "playback from " + new Throwable().getStackTrace()[1]);
    }

    public static void log() {
        Log.d("ErrorReporter", "at " + new Throwable().getStackTrace()[1]);
    }

    public static void report() {
        Log.w("ErrorReporter", "error at " + new Throwable().getStackTrace()[1]);
    }

    public static void reset() {
        Log.d("ErrorReporter", "reset at " + new Throwable().getStackTrace()[1]);
    }

    /**
     * Marker of a screen's state after it built its parts.
     */
    public static void getInstance() {
        Log.d("ErrorReporter", "at " + new Throwable().getStackTrace()[1]);
    }

    /** Marks an error a screen carries on after. */
    public static void logError() {
        Log.w("ErrorReporter", "error at " + new Throwable().getStackTrace()[1]);
    }

    /** Marks a user's action. */
    public static void logEvent() {
        Log.d("ErrorReporter", "event at " + new Throwable().getStackTrace()[1]);
    }

    /** Marks a call that succeeded. */
    public static void logSuccess() {
        Log.d("ErrorReporter", "success at " + new Throwable().getStackTrace()[1]);
    }
}
