/*
 * Feeds every touch on the live class list to a GestureDetector whose fling handler calls the
 * fragment's swipe methods.
 */
package com.tornevo.core.fragment;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * A sideways fling over the live classes moves to the next (leftwards) or previous section; the
 * list still scrolls.
 */
public final class SwipeGestureListener implements View.OnTouchListener {
    private final GestureDetector detector;

    public SwipeGestureListener(LiveClassesFragment fragment, Activity activity) {
        detector = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A missing start event, or a fling more vertical than sideways, is ignored. A
                // fling with dx -200 and dy 50 counts, and since dx is negative it calls
                // performSwipeLeft.
                if (e1 == null || Math.abs(e2.getX() - e1.getX()) < Math.abs(e2.getY() - e1.getY())) return false;
                if (e2.getX() < e1.getX()) LiveClassesFragment.performSwipeLeft(fragment);
                else LiveClassesFragment.performSwipeRight(fragment);
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        detector.onTouchEvent(event);
        // Returning false leaves the event to the view, which keeps the list scrolling.
        return false;
    }
}
