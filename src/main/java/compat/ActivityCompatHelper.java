/*
 * Static pass-throughs to ActivityCompat for asking for runtime permissions and for deciding
 * whether to explain a request first.
 */
package compat;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * Runtime permission requests of an activity.
 */
public final class ActivityCompatHelper {
    private ActivityCompatHelper() {
    }

    public static boolean shouldShowRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    /**
     * The answer arrives in the activity's permission result callback under requestCode.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
