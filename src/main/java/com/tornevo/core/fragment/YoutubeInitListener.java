/*
 * Receives the YouTube player's setup result: on success it cues the stored video id, and on
 * failure it shows a short video_unavailable toast.
 */
package com.tornevo.core.fragment;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.tornevo.core.R;

/**
 * Puts a course's demo video in the page's YouTube player once the player is ready.
 */
public final class YoutubeInitListener implements YouTubePlayer.OnInitializedListener {
    private final Fragment fragment;
    private final String videoId;

    public YoutubeInitListener(Fragment fragment, String videoId) {
        this.fragment = fragment;
        this.videoId = videoId;
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // When wasRestored is true, the player has brought back its earlier state, so cueing again
        // is skipped to keep it. cueVideo loads the video without starting playback.
        if (!wasRestored) {
            player.cueVideo(videoId);
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        // Skips the toast when the fragment has no context, which is the case once it is no longer
        // attached.
        if (fragment.getContext() != null) {
            Toast.makeText(fragment.getContext(), R.string.video_unavailable, Toast.LENGTH_SHORT).show();
        }
    }
}
