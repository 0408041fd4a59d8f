package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.R;
import com.tornevo.core.fragment.TelegramTestTitleFragment;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

/**
 * The selected test series' tests, as TestSeriesActivity lists them (of the "subjectId" extra's
 * subject when one is given, locked in a series not bought), under the series' telegram and chat
 * links.
 */
public class NewTestTitleActivity extends TestSeriesActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("series_tests", true)
                .putExtra("title", new ViewModelProvider(this).get(TestSeriesViewModel.class).getSelectedTestSeries().getTitle());
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new TelegramTestTitleFragment()).commit();
        }
    }

    /**
     * The tests' list goes under the links.
     */
    @Override
    public void setContentView(View tests) {
        super.setContentView(R.layout.activity_new_test_title);
        ((ViewGroup) findViewById(R.id.test_titles_frame)).addView(tests);
    }
}
