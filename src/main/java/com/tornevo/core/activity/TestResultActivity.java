package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.Appx;
import com.tornevo.core.R;
import com.tornevo.core.fragment.RetrofitCallback;
import com.tornevo.core.fragment.TestOverViewUpdatedUIFragment;
import com.tornevo.core.model.TestAttemptServerResponseModel;
import com.tornevo.core.model.TestAttemptServerResponseModel.Data;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.tornevo.core.viewmodel.TestViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.network.ApiClient;

/**
 * An attempt's result (the one its extras name, else in mode 3 the selected test's kept one): the test's title, the attempt and test ids, and the overview of the attempt
 * as the server scores it (TestOverViewUpdatedUIFragment).
 */
public class TestResultActivity extends CustomAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getStringExtra("attempt_id") == null) {
            // Mode 3: the selected test's completed paper names its attempt.
            TestSeriesViewModel tests = new ViewModelProvider(this).get(TestSeriesViewModel.class);
            TestTitleModel test = tests.getSelectedTestTitle();
            getIntent().putExtra("title", test.getTitle()).putExtra("test_id", test.getId())
                    .putExtra("attempt_id", tests.getTestPaper(test.getId()).getAttemptId());
        }
        setTitle(getIntent().getStringExtra("title"));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setSubtitle(getString(R.string.attempt_ids, getIntent().getStringExtra("attempt_id"), getIntent().getStringExtra("test_id")));
        }
        setContentView(R.layout.activity_test_result);
        refresh();
    }

    /**
     * Asks the server for the attempt's result again and shows its overview: the test becomes the
     * selected one, the user's attempts of it are kept for the overview's picker and the result for its full lists.
     */
    public void refresh() {
        Map<String, String> options = new HashMap<>();
        options.put("attempt_id", getIntent().getStringExtra("attempt_id"));
        options.put("test_id", getIntent().getStringExtra("test_id"));
        ApiClient.getInstance(Appx.context).getApi().getTestAttemptWithUrls(options).enqueue(new RetrofitCallback<>(response -> {
            if (isFinishing() || isDestroyed()) return;
            TestAttemptServerResponseModel body = response.body();
            if (!response.isSuccessful() || body == null || body.getData() == null) {
                Toast.makeText(this, body == null ? getString(R.string.overview_result_failed) : body.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
            Data data = body.getData();
            new ViewModelProvider(this).get(TestSeriesViewModel.class).setSelectedTestTitle(data.getTest());
            AppUtils.putJson(TestViewModel.TEST_ALL_ATTEMPTS, data.getAttempts());
            AppUtils.putJson(TestViewModel.TEST_RESULT, data);
            getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new TestOverViewUpdatedUIFragment().newInstance(
                    data.getOverview(), data.getLists().getCorrect(), new ArrayList<>(), data.getLists().getIncorrect(), new ArrayList<>(),
                    data.getLists().getUnattempted(), new ArrayList<>(), data.getSolutions(), new ArrayList<>(), 0, 0,
                    data.getTest().getId(), "1".equals(data.getTest().getShowSolutions()), data.getLists().getCombined(), new ArrayList<>()))
                    .commitAllowingStateLoss();
        }));
    }

    /** The overview names the test in the toolbar. */
    public void changeToolbarTitle(String title) {
        setTitle(title);
    }
}
