/*
 * Builds the player screen in code as a vertical layout, with the player view on top and the video
 * id below it. The id comes from "videoId", or from "url" when that is absent. The player is tied
 * to the activity's lifecycle, starts the video once it reports ready, and is released in
 * onDestroy.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * Plays the YouTube video whose id it is given ("videoId", or "url" as the current-affairs videos
 * give it), titled by "title", with
 * android-youtube-player; the id shows under the player.
 */
public class YoutubePlayer2Activity extends CustomAppCompatActivity {
    public String videoId;
    public YouTubePlayerView playerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoId = getIntent().getStringExtra("videoId");
        // The fallback lets one activity serve callers that pass the id under either key.
        if (videoId == null) videoId = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        // A missing or empty title leaves the activity's default title in place.
        if (title != null && !title.isEmpty()) setTitle(title);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        playerView = new YouTubePlayerView(this);
        // Automatic initialization is turned off because initialize is called just below with a
        // listener; otherwise the view would initialize itself without that listener.
        playerView.setEnableAutomaticInitialization(false);
        // Observing the lifecycle lets the player view follow the activity's lifecycle events.
        getLifecycle().addObserver(playerView);
        playerView.initialize(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                // The load starts at 0 seconds, so every launch plays from the beginning.
                youTubePlayer.loadVideo(videoId, 0f);
            }
        });
        TextView idText = new TextView(this);
        idText.setText(videoId);
        root.addView(playerView);
        root.addView(idText);
        setContentView(root);
    }

    @Override
    protected void onDestroy() {
        // The player is released before super.onDestroy so its resources go with the activity.
        playerView.release();
        super.onDestroy();
    }
}
