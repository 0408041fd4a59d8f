/*
 * Holds a FrameLayout, a TabLayout, a ViewPager and a LinearLayout as public final fields. The
 * RelativeLayout root is kept private.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class TabsPagerBinding {
    public final FrameLayout frame;
    public final TabLayout tabs;
    public final ViewPager pager;
    public final LinearLayout container;
    private final RelativeLayout root;

    public TabsPagerBinding(RelativeLayout root, FrameLayout frame, TabLayout tabs, ViewPager pager, LinearLayout container) {
        this.frame = frame;
this.tabs = tabs;
this.pager = pager;
this.container = container;
        this.root = root;
    }

    /**
     * The root field is private, so this getter is the only way callers reach it.
     */
    public RelativeLayout getRoot() {
        return root;
    }
}
