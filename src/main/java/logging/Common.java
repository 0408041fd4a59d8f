package logging;

import android.util.Log;

/**
 * Error log marker: records where it was called from.
 */
public final class Common {
    private Common() {
    }

    public static void error() {
        Log.e("Common", "at " + new Throwable().getStackTrace()[1]);
    }
}
