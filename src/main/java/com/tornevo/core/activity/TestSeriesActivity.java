package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tornevo.core.R;
import com.tornevo.core.adapter.TestTitleAdapter;
import com.tornevo.core.fragment.FreeTestSeriesFragment;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import java.util.List;

import app.binding.RefreshListBinding;
import app.callback.TestTitleListView;

/**
 * The test series. Opened with a series' title, the tests of the selected series (of the
 * "subjectId" extra's subject when one is given), each opening its test; otherwise the free test
 * series.
 */
public class TestSeriesActivity extends CustomAppCompatActivity implements TestTitleListView {
    private RefreshListBinding binding;
    private TestTitleAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        if (!getIntent().getBooleanExtra("series_tests", false)) {
            // A home tile opens the free test series, under the tile's title when it gives one.
            if (title != null) setTitle(title);
            hostScreen(savedInstanceState, new FreeTestSeriesFragment());
            return;
        }
        setTitle(title);
        binding = RefreshListBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        TestSeriesViewModel testSeriesViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        TestSeriesModel testSeries = testSeriesViewModel.getSelectedTestSeries();
        adapter = new TestTitleAdapter(this, getIntent().getStringExtra("isPurchased"), testSeries.getTitle());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        String subjectId = getIntent().getStringExtra("subjectId");
        binding.swipeRefresh.setOnRefreshListener(() -> testSeriesViewModel.fetchTestTitles(this, testSeries.getId(), subjectId));
        testSeriesViewModel.fetchTestTitles(this, testSeries.getId(), subjectId);
    }

    @Override
    public void setTestTitles(List<TestTitleModel> testTitles) {
        binding.showMessage(testTitles.isEmpty(), getString(R.string.no_tests));
        adapter.setItems(testTitles);
    }

    @Override
    public void setLayoutForNoResult(String message) {
        binding.showMessage(true, message);
    }
}
