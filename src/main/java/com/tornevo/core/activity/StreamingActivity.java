package com.tornevo.core.activity;

import android.os.Bundle;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.utils.AppUtils;

/**
 * Plays the record video selected last (kept under SELECTED_RECORD_VIDEO) in the app's player;
 * "hide_download_buttons" leaves out its download.
 */
public class StreamingActivity extends CustomExoPlayerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AllRecordModel video = AppUtils.getJson("SELECTED_RECORD_VIDEO", AllRecordModel.class);
        getIntent().putExtra("url", video.getFileLink()).putExtra("title", video.getTitle()).putExtra("video_id", video.getId());
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        return getIntent().getBooleanExtra("hide_download_buttons", false) || super.onCreateOptionsMenu(menu);
    }
}
