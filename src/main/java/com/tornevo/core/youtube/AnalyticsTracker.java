package com.tornevo.core.youtube;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Records the app's events; this build sends them nowhere, it logs them.
 */
public final class AnalyticsTracker {
    private static AnalyticsTracker instance;

    private AnalyticsTracker() {
    }

    public static synchronized AnalyticsTracker getInstance(Context context) {
        if (instance == null) {
            instance = new AnalyticsTracker();
        }
        return instance;
    }

    public void logEvent(Bundle data, String event) {
        Log.i("AnalyticsTracker", event + " " + data);
    }
}
