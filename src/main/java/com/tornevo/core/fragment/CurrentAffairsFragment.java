/*
 * Builds the tabbed current-affairs screen from configuration read once, when each instance's
 * fields are initialised: six on/off flags, six preferred positions and six tab titles. After
 * onCreateView has built the binding, onViewCreated runs populateFragmentList and then setAdapter.
 * populateFragmentList orders the enabled titles and picks between the empty, single-tab and
 * multi-tab layouts. setAdapter then hands those titles and the title-to-fragment map to a
 * ViewPagerAdapter and links the pager with the tab strip. Any exception from either step is
 * caught and turned into an error empty state.
 */
package com.tornevo.core.fragment;

import com.tornevo.core.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import binding.CurrentAffairsFragmentBinding;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.utils.TabLayoutHelper;
import config.AppConfig;
import logging.DebugLog;
import com.tornevo.core.adapter.ViewPagerAdapter;
import views.EmptyStateBinding;

public class CurrentAffairsFragment extends CustomFragment {

    /**
     * Assigned only in onCreateView; every later method reads views through it, so they must run
     * after the view exists.
     */
    private CurrentAffairsFragmentBinding binding;

    /**
     * Set only by the one-argument constructor. When the framework recreates the fragment it goes
     * through the no-argument constructor, so this stays null and the default heading is used.
     */
    private String titleText;

    public CurrentAffairsFragment() {
    }

    public CurrentAffairsFragment(String title) {
        this.titleText = title;
    }

    /**
     * Maps each tab title to its page fragment. Because titles are the keys, two tabs with equal
     * titles end up as one entry, with the later put winning.
     */
    private Map<String, Fragment> tabs;

    /**
     * The order of this list is the order of the tabs handed to the adapter.
     */
    private List<String> tabTitles;

    private AppConfig configHelper = AppConfig.instance;
    /**
     * A flag is on only when configuration has loaded and its field is exactly "1". Before
     * loading, videos, quiz and pdf default to on and daily, monthly and bytes default to off.
     */
    private final boolean videos = AppConfig.isConfigLoaded() ? "1".equals(AppConfig.getConfig().getCurrentAffairs().getVIDEOS_IN_CURRENT_AFFAIRS()) : true;
    private final boolean daily = AppConfig.isConfigLoaded() ? "1".equals(AppConfig.getConfig().getCurrentAffairs().getDAILY_IN_CURRENT_AFFAIRS()) : false;
    private final boolean monthly = AppConfig.isConfigLoaded() ? "1".equals(AppConfig.getConfig().getCurrentAffairs().getMONTHLY_IN_CURRENT_AFFAIRS()) : false;
    private final boolean quiz = AppConfig.isConfigLoaded() ? "1".equals(AppConfig.getConfig().getCurrentAffairs().getQUIZ_IN_CURRENT_AFFAIRS()) : true;
    private final boolean pdf = AppConfig.isConfigLoaded() ? "1".equals(AppConfig.getConfig().getCurrentAffairs().getPDF_IN_CURRENT_AFFAIRS()) : true;
    private final boolean bytes = AppConfig.isConfigLoaded() ? "1".equals(AppConfig.getConfig().getCurrentAffairs().getBYTES_IN_CURRENT_AFFAIRS()) : false;
    /**
     * These are list indexes used in populateFragmentList; a value of -1 or lower leaves the tab
     * where the default order put it.
     */
    private final int videosPosition = AppConfig.getVideosPosition();
    private final int dailyPosition = AppConfig.getDailyPosition();
    private final int monthlyPosition = AppConfig.getMonthlyPosition();
    private final int quizPosition = AppConfig.getQuizPosition();
    private final int pdfPosition = AppConfig.getPdfPosition();
    private final int bytesPosition = AppConfig.getBytesPosition();
    private final String videosTitle = AppConfig.getVideosTitle();
    private final String dailyTitle = AppConfig.getDailyTitle();
    private final String monthlyTitle = AppConfig.getMonthlyTitle();
    private final String quizTitle = AppConfig.getQuizTitle();
    private final String pdfTitle = AppConfig.getPdfTitle();
    private final String bytesTitle = AppConfig.getBytesTitle();

    private final Boolean enableCustomTabLayout = AppConfig.isCustomTabLayoutEnabled();
    private final String getCustomTabLayoutType = AppConfig.getCustomTabLayoutType();

    /**
     * Fills tabTitles and tabs and sets the visibility of the empty, title and tab-strip views to
     * match how many tabs are enabled.
     */
    private void populateFragmentList() {
        tabTitles = new ArrayList<>();
        tabs = new u.e_2(0);
        // Enabled titles are appended in a fixed default order: videos, daily, monthly, quiz, pdf,
        // bytes.
        if (videos)
            tabTitles.add(videosTitle);
        if (daily)
            tabTitles.add(dailyTitle);
        if (monthly)
            tabTitles.add(monthlyTitle);
        if (quiz)
            tabTitles.add(quizTitle);
        if (pdf)
            tabTitles.add(pdfTitle);
        if (bytes)
            tabTitles.add(bytesTitle);

        // Move each enabled tab to its configured position
        if (videos && videosPosition > -1) {
            // Each move removes the title and reinserts it at its index, and moves run in that
            // same fixed order, so a later move can shift an earlier one. With [V,Q,P],
            // quizPosition 0 gives [Q,V,P], then pdfPosition 1 gives [Q,P,V]. An index past the
            // list size after removal throws IndexOutOfBoundsException, which onViewCreated
            // catches.
            tabTitles.remove(videosTitle);
            tabTitles.add(videosPosition, videosTitle);
        }

        if (daily && dailyPosition > -1) {
            tabTitles.remove(dailyTitle);
            tabTitles.add(dailyPosition, dailyTitle);
        }

        if (monthly && monthlyPosition > -1) {
            tabTitles.remove(monthlyTitle);
            tabTitles.add(monthlyPosition, monthlyTitle);
        }

        if (quiz && quizPosition > -1) {
            tabTitles.remove(quizTitle);
            tabTitles.add(quizPosition, quizTitle);
        }

        if (pdf && pdfPosition > -1) {
            tabTitles.remove(pdfTitle);
            tabTitles.add(pdfPosition, pdfTitle);
        }

        if (bytes && bytesPosition > -1) {
            tabTitles.remove(bytesTitle);
            tabTitles.add(bytesPosition, bytesTitle);
        }

        // No enabled tab: the empty state replaces the whole content area.
        if (AppUtils.isListEmpty(tabTitles)) {
            ((RelativeLayout) binding.emptyState.emptyLayout).setVisibility(View.VISIBLE);
            ((TextView) binding.emptyState.emptyText).setText(this.requireContext().getResources().getString(2132018172));
            binding.contentLayout.setVisibility(View.GONE);
        } else if (tabTitles.size() == 1) {
            // One tab: the heading replaces the tab strip, which would hold only a single entry.
            binding.contentLayout.setVisibility(View.VISIBLE);
            ((RelativeLayout) binding.emptyState.emptyLayout).setVisibility(View.GONE);
            binding.titleView.setVisibility(View.VISIBLE);
            binding.tabLayout.setVisibility(View.GONE);
        } else {
            // Two or more tabs: the tab strip stays visible and the heading stays hidden, as
            // onViewCreated left it.
            binding.contentLayout.setVisibility(View.VISIBLE);
            ((RelativeLayout) binding.emptyState.emptyLayout).setVisibility(View.GONE);
        }

        tabTitles.toString();
        DebugLog.log();

        // Entries are put for all six titles whatever the flags say. If titles coincide, later
        // puts replace earlier fragments under the same key.
        tabs.put(videosTitle, new CurrentAffairsVideoFragment());
        tabs.put(dailyTitle, new DailyFragment());
        tabs.put(monthlyTitle, new MonthlyFragment());
        tabs.put(quizTitle, new QuizListFragment("current affairs", 2131362170));
        tabs.put(pdfTitle, new CurrentAffairsPDFFragment());
        tabs.put(bytesTitle, new CurrentAffairsByteFragment());
    }

    /**
     * Must run after populateFragmentList, because it reads the tabTitles and tabs that method
     * builds.
     */
    private void setAdapter() {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.setTabs(tabTitles, tabs);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.viewPager.setAdapter(adapter);
        // The offscreen limit is the page count minus one, so every page stays alive once created;
        // 4 pages give 3. With 0 or 1 pages the limit is 1.
        int count = adapter.fragments.size() > 1 ? adapter.fragments.size() - 1 : 1;
        // Three or fewer tabs share the width; four or more scroll sideways.
        if (adapter.fragments.size() <= 3) {
            binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        } else {
            binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        binding.viewPager.setOffscreenPageLimit(count);
        // Listeners are added in both directions, pager to tabs and tabs to pager, on top of the
        // linking done by setupWithViewPager.
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager));
        // Unboxes the configured Boolean before styling the tab strip.
        if (enableCustomTabLayout) {
            TabLayoutHelper.setupCustomTabLayout(binding.tabLayout, getCustomTabLayoutType);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with no parent, then checks each required child in a nested chain.
        View view = inflater.inflate(2131558892, null, false);
        // Id of the view being looked up, reported if it is missing
        int missingId = 2131363175;
        // Before each lookup missingId is updated, so when any result is null it still holds the
        // id of that first absent child.
        LinearLayout contentLayout = (LinearLayout) com.bumptech.glide.d_2.g(missingId, view);
        if (contentLayout != null) {
            missingId = R.id.upcoming_no_data;
            View emptyView = com.bumptech.glide.d_2.g(missingId, view);
            if (emptyView != null) {
                EmptyStateBinding emptyState = EmptyStateBinding.bind(emptyView);
                missingId = R.id.zone_tab_layout;
                TabLayout tabLayout = (TabLayout) com.bumptech.glide.d_2.g(missingId, view);
                if (tabLayout != null) {
                    missingId = R.id.zone_title;
                    TextView titleView = (TextView) com.bumptech.glide.d_2.g(missingId, view);
                    if (titleView != null) {
                        missingId = 2131364809;
                        ViewPager viewPager = (ViewPager) com.bumptech.glide.d_2.g(missingId, view);
                        if (viewPager != null) {
                            // The inflated root itself is the binding root and must be a
                            // LinearLayout.
                            LinearLayout root = (LinearLayout) view;
                            binding = new CurrentAffairsFragmentBinding(root, contentLayout, titleView, viewPager, tabLayout, emptyState);
                            return root;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the exception names that resource.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null or empty title falls back to "Current Affairs". The heading is hidden here and
        // shown again only by the single-tab branch.
        binding.titleView.setText(AppUtils.isNullOrEmpty(titleText) ? "Current Affairs" : titleText);
        binding.titleView.setVisibility(View.GONE);
        // Any exception, including a bad configured position, shows an error message that differs
        // from the one for no enabled tabs.
        try {
            populateFragmentList();
            setAdapter();
        } catch (Exception e) {
            e.printStackTrace();
            ((RelativeLayout) binding.emptyState.emptyLayout).setVisibility(View.VISIBLE);
            ((TextView) binding.emptyState.emptyText).setText(this.requireContext().getResources().getString(2132018175));
            binding.contentLayout.setVisibility(View.GONE);
        }
    }
}
