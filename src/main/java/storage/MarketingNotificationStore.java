/*
 * Keeps marketing offers as one Gson JSON list under MARKETING_NOTIFICATIONS in the sample_academy
 * preferences. delete reads the whole list, drops the given id and writes the rest back.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tornevo.core.model.MarketingNotification;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The marketing offers kept on the device, which the home's slider shows; version is the store's
 * format.
 */
public final class MarketingNotificationStore {
    private static final String KEY = "MARKETING_NOTIFICATIONS";
    private final SharedPreferences preferences;

    public MarketingNotificationStore(Context context, int version) {
        preferences = context.getSharedPreferences("sample_academy", Context.MODE_PRIVATE);
    }

    /**
     * Removes the offer with this id.
     */
    public void delete(String id) {
        // When the key is missing, fromJson receives null and returns null; that case ends as an
        // empty list.
        List<MarketingNotification> kept = new Gson().fromJson(preferences.getString(KEY, null), new TypeToken<List<MarketingNotification>>() {
        }.getType());
        List<MarketingNotification> left = new ArrayList<>();
        if (kept != null) {
            for (MarketingNotification notification : kept) {
                // Objects.equals also matches a null id to offers whose id is null. Every offer
                // with the id is dropped, duplicates included.
                if (!Objects.equals(notification.getId(), id)) {
                    left.add(notification);
                }
            }
        }
        // The list is saved with apply, which writes in the background. The saved value is always
        // a JSON list, [] when nothing is left.
        preferences.edit().putString(KEY, new Gson().toJson(left)).apply();
    }
}
