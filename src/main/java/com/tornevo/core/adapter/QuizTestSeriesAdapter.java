/*
 * Shows series from a list the caller owns, each with a test-count subtitle. Every path first sets
 * the selected series on TestSeriesListView, so the call that follows acts on the tapped series: a
 * row tap opens the test titles with null, Buy starts payment, and Demo records the lead by series
 * id and opens the test titles with "0".
 */
package com.tornevo.core.adapter;

import android.view.View;

import com.tornevo.core.R;
import com.tornevo.core.model.TestSeriesModel;

import java.util.List;

import app.callback.AdapterItemListener;
import app.callback.TestSeriesListView;
import app.callback.TestTitleView;

/**
 * Test series on a home screen. A tap selects the series and opens its tests; a priced series the
 * user has not bought has a Buy button, and a Demo that records the demo lead and opens its tests
 * as not bought.
 */
public class QuizTestSeriesAdapter extends RowAdapter<TestSeriesModel> {
    private final List<TestSeriesModel> testSeries;
    private final AdapterItemListener itemListener;
    private final EmbedClickListener demoListener;
    private final TestTitleView testTitleView;
    private final TestSeriesListView listView;

    public QuizTestSeriesAdapter(List<TestSeriesModel> testSeries, AdapterItemListener itemListener, EmbedClickListener demoListener, TestTitleView testTitleView, TestSeriesListView listView) {
        this.testSeries = testSeries;
        this.itemListener = itemListener;
        this.demoListener = demoListener;
        this.testTitleView = testTitleView;
        this.listView = listView;
    }

    @Override
    protected void bind(RowHolder holder, TestSeriesModel series) {
        holder.bind(series.getTitle(), holder.itemView.getContext().getString(R.string.tests_count, series.getTotalTestTitle()), v -> {
            listView.setSelectedTestSeries(series);
            testTitleView.moveToTestTitleFragment(null);
        });
        // The buttons appear only when isPaid is not "1" and the price is neither null nor "0":
        // isPaid "0" with price "299" shows both, and price "0" shows neither.
        if (!"1".equals(series.isPaid()) && series.getPrice() != null && !"0".equals(series.getPrice())) {
            // This comes after holder.bind, which hides both buttons, so a recycled row that has
            // no offer shows no buttons.
            holder.action.setVisibility(View.VISIBLE);
            holder.action.setText(holder.itemView.getContext().getString(R.string.buy_for, series.getPrice()));
            holder.action.setOnClickListener(v -> {
                // The series is selected before payment starts, in the same order as the row tap.
                listView.setSelectedTestSeries(series);
                itemListener.startPayment(series);
            });
            holder.secondAction.setVisibility(View.VISIBLE);
            holder.secondAction.setText(R.string.demo);
            holder.secondAction.setOnClickListener(v -> {
                listView.setSelectedTestSeries(series);
                demoListener.insertDemoLead(series.getId());
                // This passes "0" where the row tap passes null; that argument is what sets the
                // not-bought mode.
                testTitleView.moveToTestTitleFragment("0");
            });
        }
    }

    @Override
    protected List<TestSeriesModel> items() {
        return testSeries;
    }
}
