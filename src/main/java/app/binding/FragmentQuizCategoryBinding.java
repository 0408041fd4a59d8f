/*
 * Keeps the quiz-category screen's views: a header, a tab strip over a pager, the container of the
 * tabs and a nested empty-state binding. The constructor stores the given references unchanged, so
 * the tab strip and the pager are only linked by the code that builds and uses this object.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import views.EmptyStateBinding;

/**
 * The views of fragment_quiz_category: a tab per exam over its pages, a header and the empty
 * list's message.
 */
public final class FragmentQuizCategoryBinding {
    public final LinearLayout root;
    public final LinearLayout bottomTabLayout;
    public final TextView categoryTitleHeader;
    public final ViewPager categoryViewPager;
    public final TabLayout categoryViewTabLayout;
    /**
     * The empty state is held as another binding type rather than as a view.
     */
    public final EmptyStateBinding bottomViewNoDataLayout;

    public FragmentQuizCategoryBinding(LinearLayout root, LinearLayout bottomTabLayout, TextView categoryTitleHeader,
                                       ViewPager categoryViewPager, TabLayout categoryViewTabLayout, EmptyStateBinding bottomViewNoDataLayout) {
        this.root = root;
        this.bottomTabLayout = bottomTabLayout;
        this.categoryTitleHeader = categoryTitleHeader;
        this.categoryViewPager = categoryViewPager;
        this.categoryViewTabLayout = categoryViewTabLayout;
        this.bottomViewNoDataLayout = bottomViewNoDataLayout;
    }
}
