package com.tornevo.core.activity;

/**
 * A course not yet bought, opened from a list to explore: its page.
 */
public class CourseExploreActivity extends CourseDetailActivity {

    /**
     * After a free enrolment: the user's zone, with their own courses.
     */
    public void goToMyZone() {
        startActivity(new android.content.Intent(this, ZoneActivity.class));
        finish();
    }
}
