/*
 * Keeps the offers as one Gson JSON array under a single key of the private "sample_coaching"
 * preferences file. deleteMarketingNotification reads the whole array, keeps the entries whose id
 * differs, and writes the survivors back over the old value.
 */
package database;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tornevo.core.model.MarketingNotification;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The main home's local store: the marketing offers it shows in its slider; version is the
 * store's format.
 */
public final class VideosDatabase {
    private static final String MARKETING_NOTIFICATIONS = "MARKETING_NOTIFICATIONS";
    private final SharedPreferences preferences;

    public VideosDatabase(Context context, int version) {
        preferences = context.getSharedPreferences("sample_coaching", Context.MODE_PRIVATE);
    }

    /**
     * Removes the offer with this id.
     */
    public void deleteMarketingNotification(String id) {
        // An absent key gives a null string, which Gson turns into null. The check below then
        // leaves the result empty, so an empty array "[]" is stored.
        List<MarketingNotification> kept = new Gson().fromJson(preferences.getString(MARKETING_NOTIFICATIONS, null), new TypeToken<List<MarketingNotification>>() {
        }.getType());
        List<MarketingNotification> left = new ArrayList<>();
        if (kept != null) {
            for (MarketingNotification notification : kept) {
                // Objects.equals lets a null id match only stored null ids, and every entry with
                // an equal id is dropped, so duplicates all go.
                if (!Objects.equals(notification.getId(), id)) {
                    left.add(notification);
                }
            }
        }
        preferences.edit().putString(MARKETING_NOTIFICATIONS, new Gson().toJson(left)).apply();
    }
}
