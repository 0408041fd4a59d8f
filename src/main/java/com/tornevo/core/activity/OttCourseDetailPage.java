package com.tornevo.core.activity;

import android.os.Bundle;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.FolderCourseViewModel;

/**
 * The videos home's folder course, the "coursemodel" extra, on the folder course's page.
 */
public class OttCourseDetailPage extends FolderNewCourseDetailActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        new FolderCourseViewModel().setSelectedCourse((CourseModel) getIntent().getSerializableExtra("coursemodel"));
        super.onCreate(savedInstanceState);
    }
}
