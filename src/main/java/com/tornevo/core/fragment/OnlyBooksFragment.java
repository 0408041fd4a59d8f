/*
 * Shows store content either as one embedded store screen or as a tab bar over a view pager,
 * depending on three section flags. onViewCreated links the tabs and pager, creates the flag
 * holder and calls getTabOrderingFromBuild, which sets the flags and picks a branch. In the tabbed
 * branch, populateFragments fills the adapter's title list and setAdapter configures the tabs from
 * that list's size. Every step uses the binding made in onCreateView, so none of them can run
 * before the view is inflated.
 */
package com.tornevo.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import navigation.FragmentLoader;

import app.binding.TabsPagerBinding;

import com.tornevo.core.model.OnlyBooksTabOrderingClass;
import com.google.android.material.tabs.TabLayout;

import config.AppConfig;

public final class OnlyBooksFragment extends CustomFragment{
    private TabsPagerBinding binding;

    private OnlyBooksTabOrderingClass tabOrderingClass;

    private final AppConfig configHelper = AppConfig.INSTANCE;

    /**
     * Titles are read from AppConfig once, when the fragment is constructed, so an existing
     * instance keeps the values it read then.
     */
    private final String storeInStudyMaterialName;
    private final String ebooksInStudyMaterialName;
    private final String webStoreInStudyMaterialName;

    private OnlyBooksPagerAdapter viewPagerAdapter;

    public OnlyBooksFragment() {
        super();
        this.storeInStudyMaterialName = AppConfig.getStoreTitle();
        this.ebooksInStudyMaterialName = AppConfig.getEBooksTitle();
        this.webStoreInStudyMaterialName = AppConfig.getWebStoreTitle();
    }

    /**
     * Replaces whatever flags the holder was built with. With store on and the other two off,
     * onlyStoreIsPresent returns true and the single-store branch runs. Needs tabOrderingClass and
     * binding set first, and viewPagerAdapter too for the tabbed branch.
     */
    private void getTabOrderingFromBuild() {
        tabOrderingClass.setEBook(false);
        tabOrderingClass.setStore(true);
        tabOrderingClass.setWebStore(false);

        if(onlyStoreIsPresent()) {
            // A single store tab is shown directly, without the tab bar
            this.binding.container.setVisibility(View.GONE);
            this.binding.frame.setVisibility(View.VISIBLE);
            FragmentLoader.load(context,binding.frame.getId(), new StoreFragment(), "StoreFragment");
        }else {
            this.binding.container.setVisibility(View.VISIBLE);
            this.binding.frame.setVisibility(View.GONE);
            // Titles go in before setAdapter, so the pager and the tab bar are set up with the
            // full list.
            populateFragments();
            setAdapter();
        }
    }

    /**
     * Links the pager and tabs both ways: swiping selects the matching tab, and tapping a tab
     * moves the pager. The child fragment manager makes the pages belong to this fragment.
     */
    private void initViewPagerAdapter() {
        this.viewPagerAdapter = new OnlyBooksPagerAdapter(this.getChildFragmentManager());
        TabLayout.TabLayoutOnPageChangeListener onPageChangeListener = new TabLayout.TabLayoutOnPageChangeListener(this.binding.tabs);
        this.binding.pager.addOnPageChangeListener(onPageChangeListener);
        TabLayout.ViewPagerOnTabSelectedListener onTabSelectedListener = new TabLayout.ViewPagerOnTabSelectedListener(this.binding.pager);
        this.binding.tabs.addOnTabSelectedListener(onTabSelectedListener);
    }

    private boolean onlyStoreIsPresent() {
        // True only when store is on and both others are off; for example, store=true,
        // eBook=false, webStore=false gives true, and turning any one other flag on gives false.
        return this.tabOrderingClass.getStore() && (!this.tabOrderingClass.getEBook() && !this.tabOrderingClass.getWebStore());
    }

    /**
     * Appends titles in a fixed store, e-book, web-store order, so the list grows by at most three
     * per call and is not cleared first.
     */
    private void populateFragments() {

        if(tabOrderingClass.getStore())
            this.viewPagerAdapter.titles.add(this.storeInStudyMaterialName);


        if(tabOrderingClass.getEBook())
            this.viewPagerAdapter.titles.add(this.ebooksInStudyMaterialName);


        if(tabOrderingClass.getWebStore())
            this.viewPagerAdapter.titles.add(this.webStoreInStudyMaterialName);

    }

    private void setAdapter() {
        this.binding.pager.setAdapter(this.viewPagerAdapter);
        // More than three tabs scroll, and up to three share the width. populateFragments adds at
        // most three titles, so this class only ever reaches the fixed mode.
        if (viewPagerAdapter.titles.size() > 3) {
            this.binding.tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            this.binding.tabs.setTabMode(TabLayout.MODE_FIXED);
        }
        this.binding.tabs.setTabGravity(TabLayout.GRAVITY_FILL);
        // Keeps all other pages alive. With 3 titles the limit is 2; with 0 or 1 title it falls
        // back to 1.
        this.binding.pager.setOffscreenPageLimit(this.viewPagerAdapter.titles.size() > 1 ? this.viewPagerAdapter.titles.size() - 1 : 1);
        // Runs after setAdapter so the tabs are built from the adapter just attached.
        this.binding.tabs.setupWithViewPager(this.binding.pager);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so no layout params from the container are applied to the root.
        View view = inflater.inflate(2131558969, null, false);
        // id is updated before each lookup. A null result ends the chain, and the exception then
        // reports that id's resource name.
        int id = 2131362791;
        FrameLayout frame = (FrameLayout) com.bumptech.glide.d_2.g(2131362791, view);
        if (frame != null) {
            id = 2131362792;
            TabLayout tabs = (TabLayout) com.bumptech.glide.d_2.g(2131362792, view);
            if (tabs != null) {
                id = 2131362793;
                ViewPager pager = (ViewPager) com.bumptech.glide.d_2.g(2131362793, view);
                if (pager != null) {
                    id = 2131363175;
                    LinearLayout tabsContainer = (LinearLayout) com.bumptech.glide.d_2.g(2131363175, view);
                    if (tabsContainer != null) {
                        RelativeLayout root = (RelativeLayout) view;
                        this.binding = new TabsPagerBinding(root, frame, tabs, pager, tabsContainer);
                        return binding.getRoot();
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter has to exist before getTabOrderingFromBuild, because its tabbed branch
        // writes into the adapter's titles.
        initViewPagerAdapter();

        this.tabOrderingClass = new OnlyBooksTabOrderingClass(false, true, false);
        getTabOrderingFromBuild();
    }
}
