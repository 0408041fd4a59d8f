package com.tornevo.core.activity;

import androidx.fragment.app.Fragment;

import com.tornevo.core.fragment.YoutubeClassFragment;

/**
 * The YouTube classes' topics; a topic opens its free content (YoutubeClassFragment).
 */
public class YoutubeClassActivity extends YoutubeClassActivity2 {

    @Override
    protected Fragment classFragment() {
        return new YoutubeClassFragment();
    }
}
