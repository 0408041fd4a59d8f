/*
 * Static log markers, each writing the caller's stack frame under the tag ErrorReporter. They
 * differ only in level: report, reportError, d and logError log as errors, trace and log as debug,
 * and logInfo as info.
 */
package logging;

import android.util.Log;

/**
 * Error report marker: records where it was called from.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report() {
        // Index 0 is this method, so index 1 is the frame that called it.
        Log.e("ErrorReporter", "at " + new Throwable().getStackTrace()[1]);
    }

    public static void reportError() {
        Log.e("ErrorReporter", "at " + new Throwable().getStackTrace()[1]);
    }

    public static void trace() {
        Log.d("ErrorReporter", "at " + new Throwable().getStackTrace()[1]);
    }

    public static void d() {
        Log.e("ErrorReporter", "at " + new Throwable().getStackTrace()[1]);
    }

    public static void log() {
        Log.d("ErrorReporter", "at " + new Throwable().getStackTrace()[1]);
    }

    public static void logError() {
        Log.e("ErrorReporter", "at " + new Throwable().getStackTrace()[1]);
    }

    public static void logInfo() {
        Log.i("ErrorReporter", "at " + new Throwable().getStackTrace()[1]);
    }
}
