/*
 * Holds the current-affairs tab screen: a content layout with a title, a ViewPager with its
 * TabLayout, and a nested empty-state binding. Every view is passed to the constructor and kept in
 * a public final field.
 */
package binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import views.EmptyStateBinding;

/**
 * The current-affairs tabs: their strip and pager, the one-tab title and the empty state.
 */
public final class CurrentAffairsFragmentBinding {
    public final LinearLayout root;
    public final LinearLayout contentLayout;
    public final TextView titleView;
    public final ViewPager viewPager;
    public final TabLayout tabLayout;
    public final EmptyStateBinding emptyState;

    /**
     * Stores each argument as given, with no null checks. root and contentLayout are both
     * LinearLayout, so swapping them compiles.
     */
    public CurrentAffairsFragmentBinding(LinearLayout root, LinearLayout contentLayout, TextView titleView, ViewPager viewPager, TabLayout tabLayout, EmptyStateBinding emptyState) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.emptyState = emptyState;
    }
}
