package com.tornevo.core.activity;

import android.os.Bundle;

/**
 * A share's detail page: shows the share it was given (TICKER_ID) as its title.
 */
public class ShareDetailPageActivity extends CustomAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("TICKER_ID"));
    }
}
