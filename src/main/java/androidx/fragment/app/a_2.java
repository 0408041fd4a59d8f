package androidx.fragment.app;

import android.content.SharedPreferences;

/**
 * Preference helpers of the screens.
 */
public final class a_2 {
    private a_2() {
    }

    /**
     * Forgets the value kept under key.
     */
    public static void t(SharedPreferences preferences, String key) {
        preferences.edit().remove(key).apply();
    }
}
