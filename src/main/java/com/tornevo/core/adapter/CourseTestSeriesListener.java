package com.tornevo.core.adapter;

import com.tornevo.core.model.CourseTestSeriesDataModel;

/**
 * A tap on a course's test series.
 */
public interface CourseTestSeriesListener {
    void adapterOnClick(CourseTestSeriesDataModel selectedCourseTestSeries);
}
