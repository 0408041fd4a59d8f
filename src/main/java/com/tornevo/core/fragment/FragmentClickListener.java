package com.tornevo.core.fragment;

import android.view.View;

/**
 * The video course home's button taps; which button is told by its case: 0 play, 1 mute,
 * 2 pause and 3 resume in the player's controls.
 */
public class FragmentClickListener implements View.OnClickListener {
    private final Object owner;
    private final int which;

    public FragmentClickListener(Object owner, int which) {
        this.owner = owner;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        VideoCourseHomeFragment fragment = (VideoCourseHomeFragment) owner;
        if (which == 0) {
            VideoCourseHomeFragment.onPlayVideoClicked(fragment, view);
        } else if (which == 1) {
            VideoCourseHomeFragment.onMuteClicked(fragment, view);
        } else if (which == 2) {
            VideoCourseHomeFragment.onPauseVideoClicked(fragment, view);
        } else if (which == 3) {
            VideoCourseHomeFragment.onResumeVideoClicked(fragment, view);
        }
    }
}
