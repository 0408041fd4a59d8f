package com.bumptech.glide;

import android.content.Context;

import com.tornevo.core.utils.AppUtils;

/**
 * Network checks used by the screens.
 */
public final class c_2 {
    private c_2() {
    }

    /**
     * Whether the device reports an active network.
     */
    public static boolean h(Context context) {
        return AppUtils.isInternetConnected(context);
    }
}
