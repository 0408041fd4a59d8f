/*
 * Plays one video with ExoPlayer and records it as played. The URL and title come from the "model"
 * extra when it is present, and otherwise from the "url" and "title" extras. onCreate builds the
 * player, binds it to the layout's PlayerView and starts playback at once. It then adds the
 * "video_id" extra to a JSON map of played ids kept in shared preferences. For a URL beginning
 * with "http", the options menu offers a download, which goes to DownloadsActivity.download. The
 * player lives from onCreate to onDestroy, where it is released. Subclasses can fill in the extras
 * before calling onCreate.
 */
package com.tornevo.core.activity;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.PlayerView;
import com.tornevo.core.R;
import com.tornevo.core.model.CustomExoPlayerBundle;
import com.tornevo.core.utils.AppUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * Plays a video with ExoPlayer: the "model" extra's (a CustomExoPlayerBundle), or the "url" extra
 * titled by "title".
 */
public class CustomExoPlayerActivity extends CustomAppCompatActivity {
    /**
     * Created in onCreate and released in onDestroy, so it is non-null between them.
     */
    protected ExoPlayer player;
    /**
     * Kept so the options menu can decide whether to offer a download and can pass on the same
     * address; it is null when neither source gave a URL.
     */
    protected String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exo_player);
        CustomExoPlayerBundle model = (CustomExoPlayerBundle) getIntent().getSerializableExtra("model");
        // A "model" extra wins over the plain extras for both the URL and the title.
        url = model != null ? model.getUrl() : getIntent().getStringExtra("url");
        String title = model != null ? model.getTitle() : getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.player_title)).setText(title);
        player = new ExoPlayer.Builder(this).build();
        ((PlayerView) findViewById(R.id.player_view)).setPlayer(player);
        // A missing URL is turned into "" so that Uri.parse is never given null.
        player.setMediaItem(MediaItem.fromUri(Uri.parse(url == null ? "" : url)));
        player.prepare();
        player.setPlayWhenReady(true);
        // An intent without "video_id" leaves the played map untouched; see markPlayed's early
        // return.
        markPlayed(getIntent().getStringExtra("video_id"));
    }

    /**
     * Keeps the video among those played (the "PLAYED_VIDEO" map), which the lists mark so.
     */
    private void markPlayed(String videoId) {
        if (videoId == null) return;
        SharedPreferences prefs = AppUtils.getSharedPreferences(this);
        // Gson returns null for the "" default, which is what a first run reads before anything is
        // stored.
        HashMap<String, String> played = new Gson().fromJson(prefs.getString("PLAYED_VIDEO", ""), new TypeToken<HashMap<String, String>>() { }.getType());
        // Starts an empty map in that case, so the first played video creates the entry.
        if (played == null) played = new HashMap<>();
        // Playing the same id again only overwrites its "1", so each id appears once.
        played.put(videoId, "1");
        // apply() writes the JSON back asynchronously, without blocking the UI thread.
        prefs.edit().putString("PLAYED_VIDEO", new Gson().toJson(played)).apply();
    }

    @Override
    protected void onDestroy() {
        // The player is freed before the activity finishes being torn down.
        player.release();
        super.onDestroy();
    }

    /**
     * A video played from the server can be downloaded, from the options menu.
     */
    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        // "https" addresses also pass this prefix test, but local paths do not. A null URL gets no
        // menu item, so the download handler never sees a null URL.
        if (url != null && url.startsWith("http")) menu.add(0, R.id.menu_download, 0, R.string.download);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // Every item other than download goes to the default handling.
        if (item.getItemId() != R.id.menu_download) return super.onOptionsItemSelected(item);
        CustomExoPlayerBundle model = (CustomExoPlayerBundle) getIntent().getSerializableExtra("model");
        String title = model != null ? model.getTitle() : getIntent().getStringExtra("title");
        // No course id is given, and when "video_id" is absent the download falls back to using
        // the URL as its id.
        DownloadsActivity.download(this, DownloadsActivity.VIDEOS, getIntent().getStringExtra("video_id"), title, null, url);
        return true;
    }
}
