package com.tornevo.core.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.google.gson.Gson;
import com.tornevo.core.Appx;
import com.tornevo.core.R;

import java.lang.reflect.Type;
import java.util.List;

public class AppUtils {
    public static final String PREFERENCES = "classroom_prefs";

    /**
     * The app preferences.
     */
    public static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * The value kept as JSON under key in the app preferences, or null when none is.
     */
    public static <T> T getJson(String key, Type type) {
        String json = getSharedPreferences(Appx.context).getString(key, null);
        return json == null ? null : new Gson().fromJson(json, type);
    }

    /**
     * Keeps value as JSON under key in the app preferences.
     */
    public static void putJson(String key, Object value) {
        getSharedPreferences(Appx.context).edit().putString(key, new Gson().toJson(value)).apply();
    }

    public static String getString(int resId) {
        return Appx.context.getString(resId);
    }

    public static String getStringRes(int resId) {
        return getString(resId);
    }

    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static boolean isNullOrEmpty(String value) {
        return isEmpty(value);
    }

    /**
     * Also true for text made only of white space.
     */
    public static boolean isEmptyString(String value) {
        return value == null || value.trim().isEmpty();
    }

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isEmptyList(List<?> list) {
        return isEmpty(list);
    }

    public static boolean isListEmpty(List<?> list) {
        return isEmpty(list);
    }

    public static boolean isNullOrEmpty(List<?> list) {
        return isEmpty(list);
    }

    /**
     * Only says whether the device reports an active network, not whether the server answers.
     */
    public static boolean isInternetConnected(Context context) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public static boolean isNetworkAvailable() {
        return isInternetConnected(Appx.context);
    }

    public static boolean isTablet() {
        return Appx.context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /**
     * Capitalised: "aBC" becomes "Abc".
     */
    public static String formatName(String name) {
        return name.isEmpty() ? name : name.substring(0, 1).toUpperCase() + name.substring(1).toLowerCase();
    }

    public static void openTelegramGroup(Context context, String link) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.no_app_for_link, Toast.LENGTH_SHORT).show();
        }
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
