/*
 * Hosts the YouTube membership screen as this activity's only content, restoring it from
 * savedInstanceState when present.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import com.tornevo.core.fragment.YoutubeMembership;

/**
 * Connects or disconnects the user's YouTube account.
 */
public class YoutubeMembershipActivity extends CustomAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostScreen(savedInstanceState, new YoutubeMembership());
    }
}
