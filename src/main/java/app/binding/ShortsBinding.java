package app.binding;

import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import views.EmptyStateBinding;

/**
 * The views of fragment_shorts: the empty state and the shorts' pager.
 */
public final class ShortsBinding {
    public final LinearLayout root;
    public final EmptyStateBinding emptyState;
    public final ViewPager2 shortsPager;

    public ShortsBinding(LinearLayout root, EmptyStateBinding emptyState, ViewPager2 shortsPager) {
        this.root = root;
        this.emptyState = emptyState;
        this.shortsPager = shortsPager;
    }
}
