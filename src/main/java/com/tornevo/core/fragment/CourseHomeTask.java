package com.tornevo.core.fragment;

import com.tornevo.core.adapter.CourseHomeAdapter;

/**
 * The course home's posted steps of growing its featured list: 0 takes the loading row away,
 * 1 adds it at the end, 2 loads the next courses.
 */
public class CourseHomeTask implements Runnable {
    private final CourseHomeFragment fragment;
    private final int which;

    public CourseHomeTask(CourseHomeFragment fragment, int which) {
        this.fragment = fragment;
        this.which = which;
    }

    @Override
    public void run() {
        if (which == 2) {
            CourseHomeFragment.runLoadMoreCourses(fragment);
            return;
        }
        CourseHomeAdapter adapter = (CourseHomeAdapter) CourseHomeFragment.getBinding(fragment).newCoursesRv.getAdapter();
        if (adapter == null) {
            return;
        }
        if (which == 1) {
            CourseHomeFragment.runAddLoadingItem(fragment);
            adapter.courseList.add(null);
        } else if (!adapter.courseList.isEmpty() && adapter.courseList.get(adapter.courseList.size() - 1) == null) {
            CourseHomeFragment.runRemoveLoadingItem(fragment);
            adapter.courseList.remove(adapter.courseList.size() - 1);
        }
    }
}
