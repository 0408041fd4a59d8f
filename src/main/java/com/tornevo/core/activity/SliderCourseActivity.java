package com.tornevo.core.activity;

/**
 * A course's page opened from a slide or a post.
 */
public class SliderCourseActivity extends CourseDetailActivity {

    /**
     * Brings the course's page back in front.
     */
    public void showMainLayout() {
        getSupportFragmentManager().popBackStack();
    }
}
