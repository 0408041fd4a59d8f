/*
 * Lists test series from its own public list, which callers fill directly and then redraw by
 * calling e(). Each row shows the series title, and a tap forwards that series to the listener.
 */
package com.tornevo.core.adapter;

import com.tornevo.core.model.CourseTestSeriesDataModel;

import java.util.ArrayList;
import java.util.List;

import app.callback.DataListView;
import app.callback.TestSubjectView;

/**
 * A course's test series; a tap hands the series to the listener.
 */
public class CourseTestSeriesAdapter extends RowAdapter<CourseTestSeriesDataModel> {
    public final List<CourseTestSeriesDataModel> items = new ArrayList<>();
    private final CourseTestSeriesListener listener;

    public CourseTestSeriesAdapter(CourseTestSeriesListener listener, DataListView dataListView, TestSubjectView testSubjectView) {
        this.listener = listener;
    }

    @Override
    protected void bind(RowHolder holder, CourseTestSeriesDataModel series) {
        // A null total leaves the subtitle empty. Otherwise the word tests is added, so a total of
        // "12" shows as "12 tests".
        holder.bind(series.getTitle(), series.getTotalTestTitle() == null ? "" : series.getTotalTestTitle() + " tests",
                v -> listener.adapterOnClick(series));
    }

    @Override
    protected List<CourseTestSeriesDataModel> items() {
        return items;
    }

    /**
     * Shows the items again after they changed.
     */
    public void e() {
        notifyDataSetChanged();
    }
}
