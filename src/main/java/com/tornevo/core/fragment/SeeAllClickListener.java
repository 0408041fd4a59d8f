/*
 * Opens the activity for the home section named by kind, started from the fragment with the
 * fragment's context.
 */
package com.tornevo.core.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.tornevo.core.R;
import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.NavigationLiveClassActivity;
import com.tornevo.core.activity.TestimonialActivity;

/**
 * The main home's taps, named by kind: 1 the live classes, 14 the course categories, 0, 17 and 18
 * the testimonials.
 */
public final class SeeAllClickListener implements View.OnClickListener {
    private final MainHomeFragment fragment;
    private final int kind;

    public SeeAllClickListener(MainHomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // requireContext throws if the tap arrives after the fragment has been detached.
        Context context = fragment.requireContext();
        switch (kind) {
            case 1:
                // The live classes screen receives its title as the "title" extra.
                fragment.startActivity(new Intent(context, NavigationLiveClassActivity.class).putExtra("title", context.getString(R.string.live_classes)));
                break;
            case 14:
                fragment.startActivity(new Intent(context, CategorizedCourseActivity.class));
                break;
            // Every kind other than 1 and 14 opens the testimonials, so 0, 17 and 18 all land
            // here.
            default:
                fragment.startActivity(new Intent(context, TestimonialActivity.class));
        }
    }
}
