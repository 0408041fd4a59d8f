package com.tornevo.core.utils;

import android.content.Context;

/**
 * The application context a list's rows start their screens from.
 */
public class ContextHelper {
    public final Context context;

    public ContextHelper(Context context) {
        this.context = context;
    }
}
