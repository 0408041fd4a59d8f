/*
 * Inflates tab_pager_simple and binds its tab layout and view pager, throwing NullPointerException
 * with the resource name if either is absent. The root is exposed twice, as rootLayout and as
 * root, both pointing at the same ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.tornevo.core.R;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding holding tabs and a pager.
 */
public final class TabPagerSimpleBinding {
    public final TabLayout tabLayout;
    public final ConstraintLayout rootLayout;
    public final ViewPager viewPager;
    public final ConstraintLayout root;

    public TabPagerSimpleBinding(ConstraintLayout rootLayout, ViewPager viewPager, TabLayout tabLayout) {
        this.rootLayout = rootLayout;
        this.root = rootLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static TabPagerSimpleBinding inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.tab_pager_simple, null, false);
        int id;
        id = R.id.tabs;
        TabLayout tabLayout = (TabLayout) com.bumptech.glide.d_2.g(id, rootView);
        if (tabLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        // The pager id here is viewpager, not the view_pager id that TabPagerBinding2 checks, so
        // each binder works only with its own layout.
        id = R.id.viewpager;
        ViewPager viewPager = (ViewPager) com.bumptech.glide.d_2.g(id, rootView);
        if (viewPager == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // Arguments go pager before tabs, the reverse of the lookups above.
        return new TabPagerSimpleBinding((ConstraintLayout) rootView, viewPager, tabLayout);
    }

}
