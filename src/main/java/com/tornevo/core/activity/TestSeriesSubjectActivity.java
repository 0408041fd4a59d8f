/*
 * Lists the subjects of the test series selected in the view model and opens the tests of the
 * subject the user taps. onCreate sets up the list and asks for the subjects, and a pull to
 * refresh repeats the request. The view model answers through setTestSeriesSubject or
 * setLayoutForNoResult. A tapped subject starts NewTestTitleActivity with all the extras this
 * screen got, plus its subjectId.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tornevo.core.adapter.RowAdapter;
import com.tornevo.core.adapter.RowHolder;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestSeriesSubjectDataModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import java.util.List;

import app.binding.RefreshListBinding;
import app.callback.TestSubjectView;

/**
 * The selected test series' subjects; a subject opens its tests (NewTestTitleActivity with its
 * "subjectId", and the extras this screen was given).
 */
public class TestSeriesSubjectActivity extends CustomAppCompatActivity implements TestSubjectView {
    private RefreshListBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RefreshListBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        TestSeriesViewModel viewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        TestSeriesModel series = viewModel.getSelectedTestSeries();
        setTitle(series.getTitle());
        binding.swipeRefresh.setOnRefreshListener(() -> viewModel.fetchTestSeriesSubject(this, series.getId()));
        viewModel.fetchTestSeriesSubject(this, series.getId());
    }

    @Override
    public void setTestSeriesSubject(List<TestSeriesSubjectDataModel> subjects) {
        // Both callbacks stop the refresh spinner and hide the loading view, since either one can
        // end the first load or a pull.
        binding.swipeRefresh.setRefreshing(false);
        binding.loadingState.layout.setVisibility(View.GONE);
        // A new adapter holding the received list is set on each answer, so a refresh replaces all
        // the rows at once.
        binding.recyclerView.setAdapter(new RowAdapter<TestSeriesSubjectDataModel>() {
            @Override
            protected List<TestSeriesSubjectDataModel> items() {
                return subjects;
            }

            @Override
            protected void bind(RowHolder holder, TestSeriesSubjectDataModel subject) {
                // putExtras copies this screen's extras first, so a subjectId already among them
                // is overwritten by the tapped subject's id.
                holder.bind(subject.getSubjectName(), "", v -> startActivity(new Intent(TestSeriesSubjectActivity.this, NewTestTitleActivity.class)
                        .putExtras(getIntent()).putExtra("subjectId", subject.getSubjectid())));
            }
        });
    }

    @Override
    public void setLayoutForNoResult(String message) {
        binding.swipeRefresh.setRefreshing(false);
        binding.loadingState.layout.setVisibility(View.GONE);
        binding.errorState.layout.setVisibility(View.VISIBLE);
        binding.errorState.messageText.setText(message);
    }
}
