package com.tornevo.core.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.widget.ArrayAdapter;

import com.tornevo.core.Appx;

import java.util.List;

public class AppUtils {
    public static final String PREFERENCES = "classroom_prefs";

    public static SharedPreferences getAppPreferences() {
        return Appx.context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static String getString(int resId) {
        return Appx.context.getString(resId);
    }

    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /**
     * Also true for text made only of white space.
     */
    public static boolean isEmptyString(String value) {
        return value == null || value.trim().isEmpty();
    }

    public static boolean isEmptyList(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static ArrayAdapter<String> createSpinnerAdapter(Context context, List<String> items, int itemLayout, int dropDownLayout) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, itemLayout, items);
        adapter.setDropDownViewResource(dropDownLayout);
        return adapter;
    }
}
