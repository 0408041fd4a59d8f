/*
 * Fills the whole screen with a single ImageView and loads the picture named by the "image" extra
 * into it through ImageLoader.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.ImageView;

import image.ImageLoader;

/**
 * The picture at the "image" extra.
 */
public class FullImageViewActivity extends CustomAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is built in code, so there is no layout resource.
        ImageView image = new ImageView(this);
        setContentView(image);
        ImageLoader.load(image, getIntent().getStringExtra("image"));
    }
}
