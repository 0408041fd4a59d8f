package app.pager;

import androidx.viewpager2.widget.ViewPager2;

import com.tornevo.core.fragment.ShortsFragment;

/**
 * The shorts pager's page changes: reaching the last short loads the page after it.
 */
public class ShortsPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    private final ShortsFragment fragment;
    private final int type;

    public ShortsPageChangeCallback(ShortsFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onPageSelected(int position) {
        int count = fragment.shortsAdapter.items.size();
        if (count > 0 && position == count - 1) {
            fragment.shortsViewModel.getShorts(count, fragment);
        }
    }
}
