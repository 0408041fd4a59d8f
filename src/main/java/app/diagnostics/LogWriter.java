package app.diagnostics;

import android.util.Log;

/**
 * Debug log marker: records where it was called from.
 */
public final class LogWriter {
    private LogWriter() {
    }

    public static void write() {
        Log.d("LogWriter", "at " + new Throwable().getStackTrace()[1]);
    }
}
