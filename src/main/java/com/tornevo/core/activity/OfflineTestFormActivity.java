/*
 * Hosts the offline test form fragment and gives it this activity as its OfflineTestPostView, so
 * the server's answer returns here. When showPayment is called, the fragment is dropped. An
 * inflated summary of the submitted data then fills the same content frame, titled with the
 * offline test series held by TestSeriesViewModel.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.R;
import com.tornevo.core.fragment.OfflineTestFormFragment;
import com.tornevo.core.model.OfflineTestFormModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import app.callback.OfflineTestPostView;

/**
 * The registration form of the offline test series picked last; once the server has kept it, the
 * form gives way to what was submitted.
 */
public class OfflineTestFormActivity extends CustomAppCompatActivity implements OfflineTestPostView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostScreen(savedInstanceState, new OfflineTestFormFragment(this));
    }

    /**
     * The form as submitted, in place of the form.
     */
    @Override
    public void showPayment(OfflineTestFormModel data) {
        Fragment form = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (form != null) {
            // commitNow removes the form at once, so the summary added below is not left beside
            // it.
            getSupportFragmentManager().beginTransaction().remove(form).commitNow();
        }
        // Without a series picked, the title part is an empty string rather than a null.
        TestSeriesModel series = new ViewModelProvider(this).get(TestSeriesViewModel.class).getOfflineTestSeries();
        // Inflated with the frame for layout parameters but not attached; the addView at the end
        // attaches it.
        View submitted = getLayoutInflater().inflate(R.layout.offline_test_submitted, findViewById(R.id.content_frame), false);
        ((TextView) submitted.findViewById(R.id.submitted_series)).setText(getString(R.string.offline_test_submitted_for, series == null ? "" : series.getTitle()));
        ((TextView) submitted.findViewById(R.id.submitted_details)).setText(getString(R.string.offline_test_submitted_details,
                data.getFullName(), data.getMobile(), data.getSelectedExam(), data.getExamCenterCity(), data.getDistrict(), data.getDob()));
        ((ViewGroup) findViewById(R.id.content_frame)).addView(submitted);
    }

    @Override
    public void postedSuccessfully() {
    }
}
