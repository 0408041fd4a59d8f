/*
 * Holds the views of a tabbed study screen that a caller has already found. A TabLayout and
 * ViewPager sit beside an EmptyStateBinding, all passed to the constructor and kept in public
 * final fields, and getRoot returns the outer layout.
 */
package databinding;

import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import views.EmptyStateBinding;

/**
 * The study material tabs: the tabs and their pages in content, or the empty state instead.
 */
public final class CombinedStudyBinding {
    public final LinearLayout root;
    public final LinearLayout content;
    public final EmptyStateBinding emptyState;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public CombinedStudyBinding(LinearLayout root, LinearLayout content, EmptyStateBinding emptyState, TabLayout tabLayout, ViewPager viewPager) {
        this.root = root;
        this.content = content;
        this.emptyState = emptyState;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Returns the same object as the public root field.
     */
    public LinearLayout getRoot() {
        return root;
    }
}
