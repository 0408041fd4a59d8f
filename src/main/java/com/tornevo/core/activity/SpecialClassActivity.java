package com.tornevo.core.activity;

import android.os.Bundle;

import com.tornevo.core.fragment.SpecialClassFragment;
import com.tornevo.core.fragment.SpecialClassRecordedFragment;

/**
 * The special classes: in one list, or, with the "recorded" extra, the recorded ones apart.
 */
public class SpecialClassActivity extends CustomAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostScreen(savedInstanceState, getIntent().getBooleanExtra("recorded", false)
                ? new SpecialClassRecordedFragment(String.valueOf(getTitle())) : new SpecialClassFragment());
    }
}
