/*
 * Bundles the subscription courses screen's views, found elsewhere and passed in. emptyState is
 * itself a binding, so its views are reached through it rather than from this class.
 */
package binding;

import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import views.EmptyStateBinding;

/**
 * The views of fragment_subscription_courses: the empty message, the tabs and their pager.
 */
public final class SubscriptionCoursesBinding {
    public final LinearLayout root;
    public final EmptyStateBinding emptyState;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public SubscriptionCoursesBinding(LinearLayout root, EmptyStateBinding emptyState, TabLayout tabLayout, ViewPager viewPager) {
        this.root = root;
        this.emptyState = emptyState;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
