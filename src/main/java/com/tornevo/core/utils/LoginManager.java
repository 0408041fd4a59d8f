package com.tornevo.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.tornevo.core.Appx;

/**
 * Keeps the signed-in user in the app preferences, so a change made anywhere is seen by every
 * LoginManager at once.
 */
public class LoginManager {
    public static final String USER_ID = "userId";
    public static final String TOKEN = "token";
    public static final String NAME = "name";
    public static final String EMAIL = "email";

    private final SharedPreferences preferences;

    public LoginManager(Context context) {
        preferences = AppUtils.getSharedPreferences(context);
    }

    public static LoginManager getInstance() {
        return new LoginManager(Appx.context);
    }

    /**
     * Empty, not null, when nobody is signed in, since it is sent as a header.
     */
    public String getUserId() {
        return preferences.getString(USER_ID, "");
    }

    public String getToken() {
        return preferences.getString(TOKEN, "");
    }

    public String getName() {
        return preferences.getString(NAME, "");
    }

    public String getEmail() {
        return preferences.getString(EMAIL, "");
    }

    public void setName(String name) {
        preferences.edit().putString(NAME, name).apply();
    }

    public void logout() {
        preferences.edit().remove(USER_ID).remove(TOKEN).remove(NAME).remove(EMAIL).apply();
    }

    public String getPhone() {
        return preferences.getString("phone", "");
    }

    public String getPhoto() {
        return preferences.getString("photo", "");
    }

    public String getState() {
        return preferences.getString("state", "");
    }

    public String getDeviceToken() {
        return preferences.getString("devicetoken", "");
    }

    /**
     * The id of the YouTube channel linked to the account; empty when none is.
     */
    public String getYoutubeId() {
        return preferences.getString("youtubeId", "");
    }

    public void setYoutubeId(String youtubeId) {
        preferences.edit().putString("youtubeId", youtubeId).apply();
    }

    /**
     * Whether a user is signed in.
     */
    public static boolean checkLogin() {
        return !android.text.TextUtils.isEmpty(getInstance().getUserId());
    }

    /**
     * The profile picture, as the chat names it.
     */
    public String getProfileImage() {
        return getPhoto();
    }

    /**
     * Whether downloaded files are kept as they are, unencrypted; they are unless the account says
     * otherwise.
     */
    public boolean isEncryptionDisabled() {
        return !"0".equals(preferences.getString("encryption_disabled", "1"));
    }
}
