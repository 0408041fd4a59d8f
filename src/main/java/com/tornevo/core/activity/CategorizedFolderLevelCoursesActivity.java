package com.tornevo.core.activity;

/**
 * The folder levels as FolderLevelCoursesActivity shows them, opened where the categorized folder
 * UI is on.
 */
public class CategorizedFolderLevelCoursesActivity extends FolderLevelCoursesActivity {
}
