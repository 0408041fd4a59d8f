/*
 * Plays an exam special through the ExoPlayer screen. It copies the special's file link and title
 * into the "url" and "title" extras that the parent reads.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import com.tornevo.core.model.ExamSpecialModel;

/**
 * Plays an exam special, the "data" extra, with ExoPlayer.
 */
public class EPSpecialWatchActivity extends CustomExoPlayerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The "data" extra must hold an ExamSpecialModel; it is read without a null check.
        ExamSpecialModel special = (ExamSpecialModel) getIntent().getSerializableExtra("data");
        // This must come before super.onCreate, which reads these extras. A "model" extra on the
        // same intent would still take precedence.
        getIntent().putExtra("url", special.getFileLink()).putExtra("title", special.getTitle());
        super.onCreate(savedInstanceState);
    }
}
