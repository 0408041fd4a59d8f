package com.tornevo.core.activity;

/**
 * A course not yet bought, opened from a list to explore: its page.
 */
public class CourseExploreActivity extends CourseDetailActivity {
}
