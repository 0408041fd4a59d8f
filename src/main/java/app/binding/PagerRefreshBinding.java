/*
 * Ties a tab layout, a view pager, a swipe-refresh layout and a frame layout into final fields, so
 * a screen can set up tabs, paging and refresh through one object. The constructor assigns the
 * references as passed and does no lookup.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * View binding holding tabs, a pager and a refresh layout.
 */
public final class PagerRefreshBinding {
    public final FrameLayout frameLayout;
    public final ViewPager viewPager;
    public final SwipeRefreshLayout swipeRefresh;
    public final TabLayout tabLayout;

    public PagerRefreshBinding(LinearLayout rootLayout, FrameLayout frameLayout, ViewPager viewPager, SwipeRefreshLayout swipeRefresh, TabLayout tabLayout) {
        this.frameLayout = frameLayout;
        this.viewPager = viewPager;
        this.swipeRefresh = swipeRefresh;
        this.tabLayout = tabLayout;
    }
}
