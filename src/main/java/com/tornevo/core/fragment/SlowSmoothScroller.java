package com.tornevo.core.fragment;

import android.content.Context;

/**
 * The market tab's ticker scroller (kind 1 is the slow pace).
 */
public class SlowSmoothScroller extends TickerSmoothScroller {
    public SlowSmoothScroller(Context context, int kind) {
        super(context, kind);
    }
}
