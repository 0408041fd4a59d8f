// Stand-in for the YouTube Android Player API (not served by any registry): why a player could not start.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    INVALID_VIDEO_ID
}
