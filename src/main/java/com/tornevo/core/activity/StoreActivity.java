package com.tornevo.core.activity;

import android.os.Bundle;

import com.tornevo.core.fragment.StoreFragment;

/**
 * The store: its products a page at a time.
 */
public class StoreActivity extends CustomAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostScreen(savedInstanceState, new StoreFragment());
    }
}
