package display;

import android.content.Context;

public final class DimensionUtils {
    private DimensionUtils() {
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * A time as the chat shows it, such as "3 Mar 2024, 10:05 AM".
     */
    public static String formatTimestamp(long millis) {
        return new java.text.SimpleDateFormat("d MMM yyyy, hh:mm a", java.util.Locale.getDefault()).format(new java.util.Date(millis));
    }
}
