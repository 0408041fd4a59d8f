package com.tornevo.core.fragment;

/**
 * Work the new-UI home posts for later, named by kind: 0 loads its featured courses.
 */
public final class HomeRunnable implements Runnable {
    public final NewUIHomeFragment fragment;
    public final int kind;

    public HomeRunnable(NewUIHomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            NewUIHomeFragment.Companion.setupFeaturedCourses(fragment);
        }
    }
}
