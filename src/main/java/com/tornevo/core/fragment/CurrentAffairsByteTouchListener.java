package com.tornevo.core.fragment;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A touch on the bytes' pager: the swipe-up hint goes, and past the first byte the go-to-top
 * button shows. The pager still turns with the touch.
 */
public final class CurrentAffairsByteTouchListener implements View.OnTouchListener {
    private final CurrentAffairsByteFragment fragment;

    public CurrentAffairsByteTouchListener(CurrentAffairsByteFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        CurrentAffairsByteFragment.getSwipeUp(fragment).setVisibility(View.GONE);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            fragment.openLatestDialog();
        }
        return false;
    }
}
