package com.tornevo.core.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.d_2;

/**
 * Scrolls the finance home's ticker one row every half second until its last row, posted again
 * on the fragment's handler so that leaving the screen stops it.
 */
public final class AutoScrollRunnable implements Runnable {
    /**
     * The ticker's list in finance_main_home.
     */
    private static final int TICKER = 2131364512;
    public final FinanceMainHomeFragment fragment;
    private int position;

    public AutoScrollRunnable(FinanceMainHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        RecyclerView ticker = fragment.getView() == null ? null : (RecyclerView) d_2.g(TICKER, fragment.getView());
        if (ticker != null && position < fragment.getTickerAdapter().getItemCount()) {
            ticker.smoothScrollToPosition(position++);
            fragment.getHandler().postDelayed(this, 500);
        }
    }
}
