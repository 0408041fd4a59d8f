// Stand-in for the YouTube Android Player API (not served by any registry): a plain view that shows the id of the video it was given.
package com.google.android.youtube.player;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class YouTubePlayerSupportFragmentX extends Fragment implements YouTubePlayer.Provider {
    private TextView screen;
    private String videoId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        screen = new TextView(inflater.getContext());
        screen.setGravity(Gravity.CENTER);
        screen.setBackgroundColor(0xFF000000);
        screen.setTextColor(0xFFFFFFFF);
        show();
        return screen;
    }

    /**
     * Hands the listener a player at once; an empty video id fails, as the real player does.
     */
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        listener.onInitializationSuccess(this, id -> {
            if (id == null || id.isEmpty()) {
                listener.onInitializationFailure(this, YouTubeInitializationResult.INVALID_VIDEO_ID);
            } else {
                videoId = id;
                show();
            }
        }, false);
    }

    private void show() {
        if (screen != null) {
            screen.setText(videoId == null ? "" : "YouTube video " + videoId);
        }
    }
}
