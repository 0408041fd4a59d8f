/*
 * Holds a view pager and its tab layout under one constraint layout root, all passed in by the
 * caller and stored unchanged in final fields.
 */
package binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * A pager under its tabs.
 */
public final class ZoneBinding {
    public final ConstraintLayout root;
    public final ViewPager viewPager;
    public final TabLayout tabLayout;

    public ZoneBinding(ConstraintLayout root, ViewPager viewPager, TabLayout tabLayout) {
        this.root = root;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }
}
