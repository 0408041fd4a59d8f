package com.tornevo.core.utils;

import android.content.Context;

/**
 * Runs a screen's action for the context it was asked from.
 */
public final class ContextUtils {
    private ContextUtils() {
    }

    /** Runs the action at once while the context is there. */
    public static void runAction(Context context, Runnable action) {
        if (context != null) {
            action.run();
        }
    }
}
