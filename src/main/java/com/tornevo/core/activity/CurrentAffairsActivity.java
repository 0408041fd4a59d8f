package com.tornevo.core.activity;

import android.os.Bundle;

import com.tornevo.core.fragment.DailyFragment;

/**
 * Current affairs: the day's items, each opening its PDF or web page. (The tabs of
 * CurrentAffairsFragment come in with the quiz list their quiz tab shows.)
 */
public class CurrentAffairsActivity extends CustomAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostScreen(savedInstanceState, new DailyFragment());
    }
}
