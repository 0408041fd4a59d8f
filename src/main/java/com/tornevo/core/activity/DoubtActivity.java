package com.tornevo.core.activity;

import android.os.Bundle;

import com.tornevo.core.R;
import com.tornevo.core.fragment.DoubtFragment;

/**
 * The doubts asked in the app (everyone's) or, with isMyDoubt, the user's own; and posting one.
 */
public class DoubtActivity extends CustomAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean isMyDoubt = getIntent().getBooleanExtra("isMyDoubt", false);
        if (isMyDoubt) setTitle(R.string.my_doubt);
        hostScreen(savedInstanceState, new DoubtFragment().newInstance(isMyDoubt, false, false, "-1"));
    }
}
