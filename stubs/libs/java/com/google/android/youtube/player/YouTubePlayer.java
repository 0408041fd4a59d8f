// Stand-in for the YouTube Android Player API (not served by any registry): the player that a YouTubePlayerSupportFragmentX hands to its listener.
package com.google.android.youtube.player;

public interface YouTubePlayer {
    /**
     * Shows the video without starting it.
     */
    void cueVideo(String videoId);

    interface Provider {
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }
}
