/*
 * Shows downloaded items in up to two tabs, videos and PDFs, on a ViewPager, and passes a course
 * id to both child fragments. onCreateView binds the tab layout and pager. onViewCreated creates
 * fresh collections, fills them through populateFragments, gives them to a DownloadPagerAdapter,
 * and opens the page whose index was given to the constructor. Whether each tab appears depends on
 * a settings flag.
 */
package com.tornevo.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.utils.TabLayoutHelper;
import com.google.android.material.tabs.TabLayout;

import config.AppConfig;
import app.binding.TabPagerBinding;
import pager.DownloadPagerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NewDownloadFragment extends CustomFragment {

    private TabPagerBinding binding;
    private List<String> tabTitles;
    private Map<String, Fragment> tabs;
    private int tab = 0;
    private String courseid = "";
    private AppConfig configHelper = AppConfig.INSTANCE;
    /**
     * When study-material settings exist, a tab is shown only if its value is exactly "1"; any
     * other value disables it. Without those settings both tabs are shown.
     */
    private final Boolean videos = AppConfig.hasStudyMaterial() ? "1".equals(AppConfig.getSettings().getBasic().getVIDEOS_IN_DOWNLOADS()) : true;
    private final Boolean pdf = AppConfig.hasStudyMaterial() ? "1".equals(AppConfig.getSettings().getBasic().getPDF_IN_DOWNLOADS()) : true;
    private final boolean enableCustomTabLayout = AppConfig.isCustomTabLayoutEnabled();
    private final String getCustomTabLayoutType = AppConfig.getCustomTabLayoutType();

    public NewDownloadFragment(){

    }
    /**
     * tab is the page index selected on open, and courseid is passed to each child fragment. The
     * no-argument constructor keeps page 0 and an empty course id.
     */
    public  NewDownloadFragment(int tab, String courseid){
        this.tab = tab;
        this.courseid = courseid;
    }

    /**
     * Requires tabTitles and tabs to exist already, as onViewCreated creates them just before the
     * call. Titles are added only for enabled flags, but both fragments always go into the map
     * under the same title strings. The video title is added first, so with both enabled it is
     * page 0.
     */
    private void populateFragments(){
        if(videos)
            this.tabTitles.add(AppUtils.getString(2132018781));
        if(pdf)
            this.tabTitles.add(AppUtils.getString(2132018293));

        this.tabs.put(AppUtils.getString(2132018781), new NewDownloadVideoFragment(this.courseid));
        this.tabs.put(AppUtils.getString(2132018293), new NewDownloadPdfFragment(this.courseid));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The text view is only checked for presence and is not kept in the binding. id names the
        // lookup that failed if the method reaches the throw.
        View view = inflater.inflate(2131558952, null, false);
        // id of the view being looked up, reported if it is missing
        int id = 2131362876;
        if ((TextView) ViewBindings.findChildViewById(view, 2131362876) != null) {
            id = 2131364278;
            TabLayout tabLayout = ViewBindings.findChildViewById(view, 2131364278);
            if (tabLayout != null) {
                id = 2131364809;
                ViewPager viewPager = ViewBindings.findChildViewById(view, 2131364809);
                if (viewPager != null) {
                    LinearLayout root = (LinearLayout) view;
                    this.binding = new TabPagerBinding(root, viewPager, tabLayout);
                    return root;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // New collections on every view creation keep a recreated view from appending titles to
        // the previous lists.
        this.tabTitles = new ArrayList<>();
        this.tabs = new ArrayMap<>(0);

        populateFragments();

        DownloadPagerAdapter downloadPagerAdapter = new DownloadPagerAdapter(getChildFragmentManager());
        downloadPagerAdapter.setData(this.tabTitles, this.tabs);
        this.binding.tabLayout.setupWithViewPager(this.binding.viewPager);
        this.binding.viewPager.setAdapter(downloadPagerAdapter);
        this.binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // A limit of 2 covers both possible pages, so neither is destroyed when the other is
        // shown.
        this.binding.viewPager.setOffscreenPageLimit(2);
        this.binding.viewPager.setCurrentItem(this.tab);

        this.binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.binding.tabLayout));
        this.binding.tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(this.binding.viewPager));

        if (this.enableCustomTabLayout) TabLayoutHelper.setupCustomTabLayout(this.binding.tabLayout, this.getCustomTabLayoutType);
    }
}
