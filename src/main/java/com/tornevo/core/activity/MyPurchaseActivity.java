/*
 * Opens the signed-in user's purchases by handing a new MyPurchases fragment, together with the
 * saved state, to hostScreen.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import com.tornevo.core.fragment.MyPurchases;

/**
 * The signed-in user's purchases.
 */
public class MyPurchaseActivity extends CustomAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostScreen(savedInstanceState, new MyPurchases());
    }
}
