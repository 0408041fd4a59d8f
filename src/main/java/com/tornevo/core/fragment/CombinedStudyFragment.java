/*
 * Builds a tabbed study section whose tabs depend on configuration flags and on whether each kind
 * of content has data. onViewCreated fills fragments with tab names through populateFragmentList,
 * then attaches a StudyPagerAdapter. That adapter reads the same list for its count and titles,
 * and asks getFragment to create each page by matching the name. The list must be filled before
 * the adapter is set, because the adapter reads the list live on every call. Tabs and pager are
 * linked in both directions, and a custom tab style is applied when one is configured.
 */
package com.tornevo.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.tornevo.core.R;
import com.tornevo.core.utils.TabLayoutHelper;
import com.tornevo.core.viewmodel.StoreViewModel;
import com.tornevo.core.viewmodel.StudyMaterialViewModel;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import config.AppConfig;
import logging.ErrorReporter;

public class CombinedStudyFragment extends CustomFragment{

    private final AppConfig configHelper = AppConfig.INSTANCE;
    /**
     * Every flag and name is read once, when the fragment is instantiated. The names are also the
     * tab titles and the keys that getFragment matches on.
     */
    private final boolean webStoreInStudyMaterial = AppConfig.isWebStoreInStudyMaterial();
    private final String webStoreInStudyMaterialName = AppConfig.getWebStoreInStudyMaterialName();
    private final boolean storeInStudyMaterial = AppConfig.isStoreInStudyMaterial();
    private final String storeInStudyMaterialName = AppConfig.getStoreInStudyMaterialName();
    private final boolean notesInStudyMaterial = AppConfig.isNotesInStudyMaterial();
    private final String notesInStudyMaterialName = AppConfig.getNotesInStudyMaterialName();
    private final boolean ebooksInStudyMaterial = AppConfig.isEbooksInStudyMaterial();
    private final String ebooksInStudyMaterialName = AppConfig.getEbooksInStudyMaterialName();
    private final boolean studyMaterialSyllabus = AppConfig.isStudyMaterialSyllabus();
    private final String studyMaterialSyllabusName = AppConfig.getStudyMaterialSyllabusName();

    private final boolean enableCustomTabLayout = AppConfig.isCustomTabLayoutEnabled();
    private final String getCustomTabLayoutType = AppConfig.getCustomTabLayoutType();
    public ArrayList<String> fragments;
    private StudyMaterialViewModel studyMaterialViewModel;
    private StoreViewModel storeViewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.combined_study_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TabLayout tabLayout = view.findViewById(R.id.study_tab_layout);
        ViewPager viewPager = view.findViewById(R.id.viewPager);

        // Rebuilt on every view creation, so a recreated view starts from an empty list.
        fragments = new ArrayList<>();

        studyMaterialViewModel = new ViewModelProvider(this).get(StudyMaterialViewModel.class);
        storeViewModel = new ViewModelProvider(this).get(StoreViewModel.class);

        populateFragmentList();

        fragments.toString();
        ErrorReporter.report();

        // The pager asks getFragment for each page when it needs one, and takes the count and
        // titles from fragments.
        StudyPagerAdapter studyPagerAdapter = new StudyPagerAdapter(
                CombinedStudyFragment.this,
                getChildFragmentManager(),
                0
        );
        viewPager.setAdapter(studyPagerAdapter);
        // Keeps every other page alive. With 3 tabs the limit is 2, and 0 or 1 tab still gives 1.
        int limit = (studyPagerAdapter.getCount() > 1 ? studyPagerAdapter.getCount() - 1 : 1);
        viewPager.setOffscreenPageLimit(limit);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));

        // Applied after setupWithViewPager, once the tabs it styles exist.
        if(enableCustomTabLayout){
            TabLayoutHelper.setupCustomTabLayout(tabLayout, getCustomTabLayoutType);
        }
    }

    private Fragment getFragment(int position) {
        // Names are compared case-insensitively in a fixed order, so when two configured names are
        // equal the earlier branch wins. For example, if both notes and store are named "Books", a
        // "Books" tab yields ClassNotesFragment.
        String fragmentName = fragments.get(position);

        if(fragmentName.equalsIgnoreCase(notesInStudyMaterialName)) return new ClassNotesFragment();
        else if(fragmentName.equalsIgnoreCase(studyMaterialSyllabusName)) return new SyllabusFragment();

        else if(fragmentName.equalsIgnoreCase(webStoreInStudyMaterialName)) {
            // The web store name yields ExternalBookFragment only while the web store flag is on,
            // and StoreFragment otherwise. The e-books name matches none of these branches and
            // falls through to EBookFragment.
            if(webStoreInStudyMaterial) {
                return new ExternalBookFragment();
            } else {
                return new StoreFragment();
            }
        }
        else if(fragmentName.equalsIgnoreCase(storeInStudyMaterialName)) return new StoreFragment();

        // Fallback for any other leftover items
        else return new EBookFragment(false);
    }

    /**
     * Returns the view model's answer after ErrorReporter.report runs. The four helpers below
     * follow the same pattern for their own content.
     */
    private boolean isEBooksEmpty(){
        String.valueOf(studyMaterialViewModel.isEBooksEmpty());
        ErrorReporter.report();
        return studyMaterialViewModel.isEBooksEmpty();
    }

    private boolean isNotesEmpty(){
        String.valueOf(studyMaterialViewModel.isNotesEmpty());
        ErrorReporter.report();
        return studyMaterialViewModel.isNotesEmpty();
    }

    private boolean isStoreEmpty(){
        String.valueOf(storeViewModel.isStoreEmpty());
        ErrorReporter.report();
        return storeViewModel.isStoreEmpty();
    }

    private boolean isWebStoreEmpty(){
        String.valueOf(studyMaterialViewModel.isWebStoreEmpty());
        ErrorReporter.report();
        return studyMaterialViewModel.isWebStoreEmpty();
    }

    private boolean isStudyMaterialEmpty(){
        String.valueOf(studyMaterialViewModel.isStudyMaterialEmpty());
        ErrorReporter.report();
        return studyMaterialViewModel.isStudyMaterialEmpty();
    }

    private void populateFragmentList(){
        // The order of these checks is the tab order. Every tab except store also needs its
        // content to be non-empty, while store needs only its flag. With all flags on and only
        // notes empty, the tabs are web store, store, e-books and syllabus.
        if(webStoreInStudyMaterial && !isWebStoreEmpty()) fragments.add(webStoreInStudyMaterialName);
        if(storeInStudyMaterial) fragments.add(storeInStudyMaterialName);
        if(notesInStudyMaterial && !isNotesEmpty()) fragments.add(notesInStudyMaterialName);
        if(ebooksInStudyMaterial && !isEBooksEmpty()) fragments.add(ebooksInStudyMaterialName);
        if(studyMaterialSyllabus && !isStudyMaterialEmpty()) fragments.add(studyMaterialSyllabusName);
    }

    /**
     * A page a name of the fragment's list, created by its getFragment.
     */
    static class StudyPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        /**
         * Reads the outer fragment's list on every call, so the count and titles always follow its
         * current contents.
         */
        private final CombinedStudyFragment study;

        StudyPagerAdapter(CombinedStudyFragment study, androidx.fragment.app.FragmentManager fm, int behavior) {
            super(fm, behavior);
            this.study = study;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Returns a new fragment on each call. FragmentPagerAdapter calls getItem only when
            // its manager holds no fragment for that position yet.
            return study.getFragment(position);
        }

        @Override
        public int getCount() {
            return study.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return study.fragments.get(position);
        }
    }
}
