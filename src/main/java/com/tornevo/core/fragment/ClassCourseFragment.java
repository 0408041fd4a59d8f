/*
 * Shows one class's course pages as a tab strip over a swiping pager, with the class number in the
 * toolbar title. The class number comes from the constructor and is also stored in the arguments,
 * so onViewCreated can restore it when the system recreates the fragment. onViewCreated needs the
 * context kept by onAttach. It wires the title, view models, tabs and pager, then calls refresh,
 * which builds a new pager adapter and links tabs and pager in both directions. switchToAllCourses
 * jumps back to the first page.
 */
package com.tornevo.core.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.tornevo.core.R;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.viewmodel.ComboViewModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import config.AppConfig;

public class ClassCourseFragment extends CustomFragment {

    private final AppConfig configHelper = AppConfig.INSTANCE;
    private final boolean telegramTab = AppConfig.isTelegramTabEnabled();
    private final boolean dynamicCourses;

    {
        if(AppConfig.isSettingsLoaded()){
            dynamicCourses = "1".equals(AppConfig.getSettings().getCourse().getDYNAMIC_COURSES());
        }else{
            dynamicCourses = true;
        }
    }

    private ArrayList<CourseCategoryItem> namesList;
    private TextView title;
    private Context context;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private CourseViewModel courseViewModel;
    private ComboViewModel comboViewModel;
    private Resources resources;
    int classNumber;
    public ClassPagerAdapter mAdapter;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.class_course_layout, container, false);
    }

    /**
     * Used directly, this constructor leaves classNumber 0, so the title reads "Class 0"; when the
     * system recreates the fragment through it, onViewCreated restores classNumber from the
     * arguments.
     */
    public ClassCourseFragment(){
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        this.context = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Depends on onAttach having stored the context, and onDetach clears it again, so this
        // only works while the fragment is attached.
        resources = context.getResources();

        namesList = new ArrayList<>();

        // A fragment the system recreates through the no-arg constructor gets its class back here.
        if(getArguments() != null){
            classNumber = getArguments().getInt("classNumber");
        }

        title = view.findViewById(R.id.toolbar_title);
        title.setVisibility(View.VISIBLE);
        // Falls back to "Class 0" when no arguments were set and the no-arg constructor was used.
        title.setText("Class " + classNumber);

        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        comboViewModel = new ViewModelProvider(this).get(ComboViewModel.class);

        tabLayout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.view_pager);

        refresh();
    }

    public ClassCourseFragment(int classNumber){
        this.classNumber = classNumber;
        Bundle arguments = new Bundle();
        arguments.putInt("classNumber", classNumber);
        setArguments(arguments);
    }

    public void refresh(){
        // Skipped entirely while no activity is attached, so no adapter is built or installed
        // then.
        if(getActivity() != null){
            // Each refresh replaces the adapter.
            mAdapter = new ClassPagerAdapter(ClassCourseFragment.this, getChildFragmentManager());
            // Keeps every other page alive. With 4 pages the limit is 3, while 0 or 1 page still
            // gives a limit of 1.
            int limit = (mAdapter.fragments.size() > 1 ? mAdapter.fragments.size() - 1 : 1);
            viewPager.setOffscreenPageLimit(limit);
            // Tabs are linked before setAdapter runs. TabLayout follows the pager's adapter
            // changes, so its tabs are built once the adapter is set below.
            tabLayout.setupWithViewPager(viewPager);
            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
            tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
            viewPager.setAdapter(mAdapter);
        }
    }

    public void switchToAllCourses() {
    	// Always selects position 0, whatever title the adapter gives that page.
    	viewPager.setCurrentItem(0);
    }
}
