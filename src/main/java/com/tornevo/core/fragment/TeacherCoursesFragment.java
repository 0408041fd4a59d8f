/*
 * Hosts a tabbed pager of teacher course pages. onCreateView inflates the layout and keeps the
 * host's resources. initPager then links a TabLayout and a ViewPager through a
 * TeacherCoursesPagerAdapter, which gets this fragment as its owner.
 */
package com.tornevo.core.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.tornevo.core.R;
import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

public class TeacherCoursesFragment extends CustomFragment {
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private TeacherCoursesPagerAdapter mAdapter;
    private Resources res;
    String id;

    /**
     * The id is kept only in a field, not in the arguments, so the no-argument constructor leaves
     * it null.
     */
    public TeacherCoursesFragment(String id) {
        this.id = id;
    }

    public TeacherCoursesFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_courses, container, false);

        // Get resources
        res = getActivity().getResources();

        initPager(v);

        return v;

    }

    public void initPager(View v) {
        // Set tabs
        tabLayout = v.findViewById(R.id.tabs);

        // Set pager
        viewPager = v.findViewById(R.id.view_pager);
        // Uses the child fragment manager, so the pages follow this fragment's lifecycle.
        mAdapter = new TeacherCoursesPagerAdapter(this, getChildFragmentManager());

        // Keeps every page except the current one alive off screen, with a minimum of 1. For
        // example, 3 pages give a limit of 2, and 1 page gives 1.
        int limit = (mAdapter.getCount() > 1 ? mAdapter.getCount() - 1 : 1);

        viewPager.setOffscreenPageLimit(limit);

        // Tabs and pager are linked in both directions before the adapter is set.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));

        viewPager.setAdapter(mAdapter);
    }
}
