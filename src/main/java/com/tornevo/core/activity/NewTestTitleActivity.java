package com.tornevo.core.activity;

import android.os.Bundle;

import com.tornevo.core.fragment.TelegramTestTitleFragment;

/**
 * A test series' tests; for now it shows the series' telegram and chat links.
 */
public class NewTestTitleActivity extends CustomAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostScreen(savedInstanceState, new TelegramTestTitleFragment());
    }
}
