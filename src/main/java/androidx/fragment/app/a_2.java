package androidx.fragment.app;

import android.content.SharedPreferences;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Preference and list helpers of the screens.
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

    /**
     * Lays the list out as a vertical column.
     */
    public static void w(RecyclerView list) {
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
    }
}
