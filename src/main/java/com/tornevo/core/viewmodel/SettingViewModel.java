package com.tornevo.core.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.Appx;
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
        return AppUtils.getSharedPreferences(context).getString(LANGUAGE, "en");
    }

    public String getLanguage() {
        return getLanguage(Appx.context);
    }

    public void setLanguage(String language) {
        AppUtils.getSharedPreferences(Appx.context).edit().putString(LANGUAGE, language).apply();
    }
}
