/*
 * Holds a purchases screen's root, a ViewPager and the TabLayout above it, each as passed to the
 * constructor. Connecting the tabs to the pager is left to whoever uses the binding.
 */
package app.binding;

import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * A pager under its tabs.
 */
public final class SeparatePurchasesBinding {
    public final LinearLayout root;
    public final ViewPager viewPager;
    public final TabLayout tabLayout;

    public SeparatePurchasesBinding(LinearLayout root, ViewPager viewPager, TabLayout tabLayout) {
        this.root = root;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }
}
