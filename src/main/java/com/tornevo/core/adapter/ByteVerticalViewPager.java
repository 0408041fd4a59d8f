package com.tornevo.core.adapter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager the current-affairs bytes are turned in, one byte a page.
 */
public class ByteVerticalViewPager extends ViewPager {

    public ByteVerticalViewPager(Context context) {
        super(context);
    }

    public ByteVerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
