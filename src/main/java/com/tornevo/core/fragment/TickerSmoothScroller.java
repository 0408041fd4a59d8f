package com.tornevo.core.fragment;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Scrolls a market ticker to a row at an even pace, by kind: 0 the finance home's ticker, 1 the
 * market tab's slower one.
 */
public class TickerSmoothScroller extends LinearSmoothScroller {
    private final int kind;

    public TickerSmoothScroller(Context context, int kind) {
        super(context);
        this.kind = kind;
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return (kind == 0 ? 100f : 200f) / displayMetrics.densityDpi;
    }
}
