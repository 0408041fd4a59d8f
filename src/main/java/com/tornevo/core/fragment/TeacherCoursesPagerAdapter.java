/*
 * Builds both teacher pages at construction, in tab order, from the teacher fragment's id.
 */
package com.tornevo.core.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.tornevo.core.R;
import com.tornevo.core.adapter.ViewPagerAdapter;

/**
 * A teacher's tabs: the teacher's paid courses, then the teacher's profile with all their courses.
 */
public class TeacherCoursesPagerAdapter extends ViewPagerAdapter {

    public TeacherCoursesPagerAdapter(TeacherCoursesFragment teacherFragment, @NonNull FragmentManager fm) {
        super(fm);
        // The same id reaches the two pages by different routes: the course page gets it through
        // its constructor, and the profile through a "Teacher_ID" argument.
        Bundle args = new Bundle();
        args.putString("Teacher_ID", teacherFragment.id);
        InstructorFragment profile = new InstructorFragment();
        profile.setArguments(args);
        // The titles come from string resources through the teacher fragment, so that fragment
        // must be attached when the adapter is made.
        addFragment(new TeacherCourseFragment(teacherFragment.id), teacherFragment.getString(R.string.teacher_courses));
        addFragment(profile, teacherFragment.getString(R.string.teacher_profile));
    }
}
