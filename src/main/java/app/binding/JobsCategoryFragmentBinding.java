/*
 * Keeps the job-alert category screen's title, tab strip and pager under a ConstraintLayout root.
 * The constructor stores the four references unchanged. Linking the tabs to the pager and filling
 * in the title are left to the code that builds and uses this binding.
 */
package app.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * The views of fragment_jobs_category: the job alert categories as tabs over a pager.
 */
public final class JobsCategoryFragmentBinding {
    public final ConstraintLayout root;
    public final TextView titleText;
    public final ViewPager viewPager;
    public final TabLayout tabLayout;

    public JobsCategoryFragmentBinding(ConstraintLayout root, TextView titleText, ViewPager viewPager, TabLayout tabLayout) {
        this.root = root;
        this.titleText = titleText;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }
}
