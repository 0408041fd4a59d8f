package com.tornevo.core.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.utils.AppUtils;

/**
 * The user's settings, kept in the app preferences.
 */
public class SettingViewModel extends ViewModel {
    private static final String LANGUAGE = "language";

    /**
     * The app's language code, "en" until the user picks another.
     */
    public static String getLanguage(Context context) {
        return context.getSharedPreferences(AppUtils.PREFERENCES, Context.MODE_PRIVATE).getString(LANGUAGE, "en");
    }

    public String getLanguage() {
        return AppUtils.getAppPreferences().getString(LANGUAGE, "en");
    }

    public void setLanguage(String language) {
        AppUtils.getAppPreferences().edit().putString(LANGUAGE, language).apply();
    }
}
