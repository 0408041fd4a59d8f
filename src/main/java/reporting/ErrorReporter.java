package reporting;

import android.util.Log;

/**
 * Player and screen markers: record where they were called from.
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
}
