package com.tornevo.core.adapter;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.tornevo.core.R;
import com.tornevo.core.model.TestSeriesModel;

import java.util.ArrayList;
import java.util.List;

import app.callback.BaseView;
import app.callback.TestSeriesListView;
import app.callback.TestTitleView;

/**
 * Test series. A tap selects the series and opens its tests; a priced series has a buy button.
 */
public class TestSeriesAdapter extends RowAdapter<TestSeriesModel> {
    private final List<TestSeriesModel> testSeries;
    private final TestSeriesItemListener listener;
    private final TestTitleView testTitleView;
    private final TestSeriesListView listView;
    private final BaseView baseView;

    public TestSeriesAdapter(List<TestSeriesModel> testSeries, TestSeriesItemListener listener, TestTitleView testTitleView, Fragment fragment, TestSeriesListView listView, BaseView baseView) {
        this.testSeries = testSeries;
        this.listener = listener;
        this.testTitleView = testTitleView;
        this.listView = listView;
        this.baseView = baseView;
        this.items = testSeries;
    }

    @Override
    protected void bind(RowHolder holder, TestSeriesModel series) {
        holder.bind(series.getTitle(), holder.itemView.getContext().getString(R.string.tests_count, series.getTotalTestTitle()), v -> {
            listView.setSelectedTestSeries(series);
            if (baseView != null) baseView.dismissPleaseWaitDialog();
            testTitleView.moveToTestTitleFragment(series.getTitle());
        });
        if (series.getPrice() != null && !"0".equals(series.getPrice())) {
            holder.action.setVisibility(View.VISIBLE);
            holder.action.setText(holder.itemView.getContext().getString(R.string.buy_for, series.getPrice()));
            holder.action.setOnClickListener(v -> listener.startPayment(series));
        }
    }

    @Override
    protected List<TestSeriesModel> items() {
        return testSeries;
    }

    /** The series shown, for callers that fill the list after building the adapter. */
    public final List<TestSeriesModel> items;

    /** An adapter with no series yet; the caller adds them to items. */
    public TestSeriesAdapter(TestSeriesItemListener listener, TestTitleView testTitleView, TestSeriesListView listView, Fragment fragment, BaseView baseView) {
        this(new ArrayList<>(), listener, testTitleView, fragment, listView, baseView);
    }

    /**
     * Shows the items again after they changed.
     */
    public void e() {
        notifyDataSetChanged();
    }
}
