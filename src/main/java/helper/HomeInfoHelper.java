package helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tornevo.core.model.MarketingNotification;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ui.IncludedLayoutBinding;

/**
 * The finance home's helpers: its info card's views, and the marketing offers it keeps on the
 * device for its slider; kind names the caller's store format.
 */
public class HomeInfoHelper {
    private static final String MARKETING_NOTIFICATIONS = "MARKETING_NOTIFICATIONS";
    private final SharedPreferences preferences;
    public final int kind;

    public HomeInfoHelper(Context context, int kind) {
        preferences = context.getSharedPreferences("demo_institute", Context.MODE_PRIVATE);
        this.kind = kind;
    }

    /**
     * The info card's views: the card and its configured text.
     */
    public static IncludedLayoutBinding bindInfoCard(View view) {
        return IncludedLayoutBinding.bind(view);
    }

    /**
     * Removes the offer with this id.
     */
    public void deleteNotification(String id) {
        List<MarketingNotification> kept = new Gson().fromJson(preferences.getString(MARKETING_NOTIFICATIONS, null), new TypeToken<List<MarketingNotification>>() {
        }.getType());
        List<MarketingNotification> left = new ArrayList<>();
        if (kept != null) {
            for (MarketingNotification notification : kept) {
                if (!Objects.equals(notification.getId(), id)) {
                    left.add(notification);
                }
            }
        }
        preferences.edit().putString(MARKETING_NOTIFICATIONS, new Gson().toJson(left)).apply();
    }
}
