/*
 * Plays the record video last selected in the shared view model. It writes the video's link, title
 * and id into the intent before the superclass's onCreate runs.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;

/**
 * Plays the record video selected last in the app's player; "hide_download_buttons" leaves out its
 * download.
 */
public class StreamingActivity extends CustomExoPlayerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AllRecordModel video = new ViewModelProvider(this).get(VideoRecordViewModel.class).getSelectedRecordVideo();
        getIntent().putExtra("url", video.getFileLink()).putExtra("title", video.getTitle()).putExtra("video_id", video.getId());
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        // With the extra set, this returns true without calling super, so the superclass adds no
        // menu items.
        return getIntent().getBooleanExtra("hide_download_buttons", false) || super.onCreateOptionsMenu(menu);
    }
}
