package com.tornevo.core.fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.tornevo.core.R;
import com.tornevo.core.adapter.ViewPagerAdapter;

/**
 * A class's tabs: the user's courses of the class, then all its courses.
 */
public class ClassPagerAdapter extends ViewPagerAdapter {

    public ClassPagerAdapter(ClassCourseFragment classFragment, @NonNull FragmentManager fm) {
        super(fm);
        addFragment(new MyCourseFragment(classFragment.classNumber), classFragment.getString(R.string.my_course));
        addFragment(new AllCourseFragment(classFragment.classNumber), classFragment.getString(R.string.all_course));
    }
}
