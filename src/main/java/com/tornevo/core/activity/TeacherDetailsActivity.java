package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;

import com.tornevo.core.fragment.TeacherCourseDetailFragment;
import com.tornevo.core.fragment.TeacherCoursesFragment;

/**
 * A teacher's page, for the "Teacher_ID" extra: the teacher's courses and profile. With
 * "course_detail", the page of the teacher's course selected last.
 */
public class TeacherDetailsActivity extends CustomAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostScreen(savedInstanceState, getIntent().getBooleanExtra("course_detail", false)
                ? new TeacherCourseDetailFragment(true) : new TeacherCoursesFragment(getIntent().getStringExtra("Teacher_ID")));
    }

    /**
     * Opens the page of the teacher's course selected last.
     */
    public void showCourseDetail() {
        startActivity(new Intent(this, TeacherDetailsActivity.class).putExtra("course_detail", true));
    }
}
