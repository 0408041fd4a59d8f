/*
 * Holds the my-attempts screen: a ViewPager2 of pages and a TabLayout, both passed to the
 * constructor. This binding does not link the tabs to the pager.
 */
package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * The views of test_my_attempts: the tabs and the pages of the user's attempts.
 */
public final class TestMyAttemptsBinding {
    /**
     * Private, so the root is reached only through getRoot.
     */
    private final ConstraintLayout rootView;
    public final ViewPager2 viewPager;
    public final TabLayout tabLayout;

    public TestMyAttemptsBinding(ConstraintLayout rootView, ViewPager2 viewPager, TabLayout tabLayout) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
