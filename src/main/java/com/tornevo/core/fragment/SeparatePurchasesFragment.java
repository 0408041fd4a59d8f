/*
 * Shows a two-tab pager for purchases, with one tab titled from the courses string and one from
 * the packages string. onCreateView inflates the layout and builds the binding, and throws a
 * NullPointerException when the pager or the tab strip is absent. onViewCreated reads that
 * binding, so it relies on onCreateView having completed. It pushes the tab titles into the pager
 * adapter and links the tab strip and pager in both directions. An optional custom tab style from
 * AppConfig is applied last.
 */
package com.tornevo.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tornevo.core.R;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.utils.TabLayoutHelper;
import com.bumptech.glide.d_2;
import com.google.android.material.tabs.TabLayout;

import app.binding.SeparatePurchasesBinding;
import config.AppConfig;

import java.util.ArrayList;

public final class SeparatePurchasesFragment extends CustomFragment {

    /**
     * Set by onCreateView and read by onViewCreated; it stays null if the layout check throws.
     */
    private SeparatePurchasesBinding binding;
    private PurchasesPagerAdapter pagerAdapter;
    private final AppConfig configHelper = AppConfig.INSTANCE;
    /**
     * Both flags are read once, when the fragment instance is constructed, so a config change made
     * later only shows on a new instance.
     */
    private final boolean enableCustomTabLayout = AppConfig.isCustomTabLayoutEnabled();
    private final String getCustomTabLayoutType = AppConfig.getCustomTabLayoutType();

    /**
     * Populates the PurchasesPagerAdapter with titles for Courses and Packages tabs.
     */
    private void populateFragment() {
        // The order of the two adds fixes the tab order: index 0 is courses and index 1 is
        // packages.
        pagerAdapter.titles.add(AppUtils.getStringRes(R.string.courses));
        pagerAdapter.titles.add(AppUtils.getStringRes(R.string.packages));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout params come from the layout file alone
        // and not from container.
        View view = inflater.inflate(R.layout.fragment_separate_purchases, null, false);
        // Id reported when a required child view is missing
        int missingId = R.id.purchases_view_pager;
        // missingId is moved forward before each lookup, so the exception names the first child
        // that was not found. For example, if the pager is found but the tab layout is absent, the
        // message ends in the tab layout's resource name.
        ViewPager viewPager = (ViewPager) d_2.g(R.id.purchases_view_pager, view);
        if (viewPager != null) {
            missingId = R.id.purchases_tab_layout;
            TabLayout tabLayout = (TabLayout) d_2.g(R.id.purchases_tab_layout, view);
            if (tabLayout != null) {
                // The cast requires the layout's root to be a LinearLayout; any other root type
                // throws ClassCastException here.
                LinearLayout root = (LinearLayout) view;
                binding = new SeparatePurchasesBinding(root, viewPager, tabLayout);
                return root;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With this behavior only the visible tab's child fragment reaches RESUMED, and the other
        // stays at STARTED.
        pagerAdapter = new PurchasesPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // populateFragment adds into titles, so the list has to exist before that call.
        pagerAdapter.titles = new ArrayList<>();

        populateFragment();

        binding.viewPager.setAdapter(pagerAdapter);

        // setupWithViewPager builds the tabs from the adapter's page titles, so the adapter must
        // already be set on the pager.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager));

        // Setup custom tab layout if enabled
        if (enableCustomTabLayout) {
            // Runs after setupWithViewPager, so the helper receives a tab layout whose tabs
            // already exist.
            TabLayoutHelper.setupCustomTabLayout(binding.tabLayout, getCustomTabLayoutType);
        }
    }

}
