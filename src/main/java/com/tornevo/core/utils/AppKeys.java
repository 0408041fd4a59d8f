package com.tornevo.core.utils;

/**
 * The keys the app hands to outside services.
 */
public final class AppKeys {
    /**
     * The YouTube player's developer key; the app's build supplies none.
     */
    public static final String YOUTUBE_API_KEY = "";

    private AppKeys() {
    }
}
