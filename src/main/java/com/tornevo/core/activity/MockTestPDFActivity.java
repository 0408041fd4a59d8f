package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.tornevo.core.R;
import com.tornevo.core.fragment.NewTestPDFFragment;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

/**
 * The PDF tests of the test series picked last (with its price and buy bar); without one picked
 * it shows its title and says to pick one.
 */
public class MockTestPDFActivity extends CustomAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            setTitle(title);
        }
        TestSeriesModel testSeries = new TestSeriesViewModel().getSelectedTestSeries();
        if (testSeries == null) {
            Toast.makeText(this, R.string.test_pdf_pick_series, Toast.LENGTH_SHORT).show();
            return;
        }
        hostScreen(savedInstanceState, new NewTestPDFFragment().newInstance(testSeries.isPaid(), null, true));
    }
}
