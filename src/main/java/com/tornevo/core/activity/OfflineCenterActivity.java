/*
 * Serves two levels with one screen. Started without a "center_id" extra, it asks CourseViewModel
 * for the centres; started with one, it asks for that centre's courses. Either answer comes back
 * through the OfflineCentersView callbacks and fills the same rows list. The anonymous adapter
 * reads that list and binds each row by its type, so one adapter serves centres and courses alike.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.R;
import com.tornevo.core.adapter.RowAdapter;
import com.tornevo.core.adapter.RowHolder;
import com.tornevo.core.model.OfflineCenterCourseModel;
import com.tornevo.core.model.OfflineCentersResponse;
import com.tornevo.core.viewmodel.CourseViewModel;

import java.util.ArrayList;
import java.util.List;

import app.binding.RefreshListBinding;
import app.callback.OfflineCentersView;

/**
 * The offline centres, under the tile's title; a tap opens this screen again on that centre (the
 * "center_id" extra), listing its courses, and a course tapped there is kept as the selected one.
 */
public class OfflineCenterActivity extends CustomAppCompatActivity implements OfflineCentersView {
    private RefreshListBinding binding;
    /**
     * Read directly by the adapter's items(), so show must refill this same list rather than
     * assign a new one.
     */
    private final List<Object> rows = new ArrayList<>();
    private RowAdapter<Object> adapter;
    private CourseViewModel courseViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getStringExtra("title") != null) setTitle(getIntent().getStringExtra("title"));
        adapter = new RowAdapter<Object>() {
            @Override
            protected List<Object> items() {
                return rows;
            }

            @Override
            protected void bind(RowHolder holder, Object row) {
                // Rows that are not centres are cast to courses, so only those two types may be
                // put in rows.
                if (row instanceof OfflineCentersResponse.Center center) {
                    // A centre tap starts this same activity again with the centre's id, which
                    // makes onCreate load courses instead of centres.
                    holder.bind(center.getTitle(), center.getAddress(), v -> startActivity(new Intent(OfflineCenterActivity.this, OfflineCenterActivity.class)
                            .putExtra("title", center.getTitle()).putExtra("center_id", center.getId())));
                } else {
                    OfflineCenterCourseModel course = (OfflineCenterCourseModel) row;
                    // The second line joins timings and the formatted price: timings "10-12" and
                    // price 500 give "10-12 · " followed by the price string filled with 500.
                    holder.bind(course.getCourseName(), course.getTimings() + " · " + getString(R.string.price, course.getPrice()), v -> setSelectedCourse(course));
                }
            }
        };
        binding = RefreshListBinding.setContent(this, adapter);
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        String centerId = getIntent().getStringExtra("center_id");
        if (centerId == null) {
            courseViewModel.getOfflineCenters(this);
        } else {
            courseViewModel.getOfflineCenterCourses(this, centerId);
        }
    }

    @Override
    public void setCenters(List DataList) {
        show(DataList, R.string.no_offline_centers);
    }

    @Override
    public void setCenterCourses(List courseList) {
        show(courseList, R.string.no_center_courses);
    }

    /**
     * The empty message is set before the rows change, and an empty list still clears the old
     * rows, so nothing stale stays visible.
     */
    private void show(List<?> list, int emptyMessage) {
        binding.showMessage(list.isEmpty(), getString(emptyMessage));
        rows.clear();
        rows.addAll(list);
        adapter.refresh();
    }

    @Override
    public void setSelectedCourse(OfflineCenterCourseModel list) {
        courseViewModel.setSelectedOfflineCenterCourse(list);
    }

    @Override
    public void setLayoutForNoResult(String message) {
        binding.showMessage(true, message);
    }
}
