package com.tornevo.core.activity;

import android.os.Bundle;

import com.tornevo.core.fragment.StoreFragment;

/**
 * The store from the home tile: its products a page at a time.
 */
public class HomeStoreActivity extends CustomAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostScreen(savedInstanceState, new StoreFragment());
    }
}
