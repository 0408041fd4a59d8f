package com.tornevo.core.activity;

/**
 * A folder course not yet bought, opened from a list to explore: its page.
 */
public class FolderCourseExploreActivity extends FolderNewCourseDetailActivity {
}
