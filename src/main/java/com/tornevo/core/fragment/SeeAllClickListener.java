package com.tornevo.core.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.tornevo.core.R;
import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.NavigationLiveClassActivity;
import com.tornevo.core.activity.TestimonialActivity;

import config.AppConfig;
import reporting.ErrorReporter;

/**
 * The main home's taps, named by kind: 1 the live classes, 14 the course categories, 15 and 16 the
 * activities the configuration names for the secondary and main tiles, 0, 17 and 18 the
 * testimonials.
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
        Context context = fragment.requireContext();
        switch (kind) {
            case 1:
                fragment.startActivity(new Intent(context, NavigationLiveClassActivity.class).putExtra("title", context.getString(R.string.live_classes)));
                break;
            case 14:
                fragment.startActivity(new Intent(context, CategorizedCourseActivity.class));
                break;
            case 15:
                openConfigured(context, AppConfig.getSecondaryMainTileActivity(), R.string.secondary_main_tile_title);
                break;
            case 16:
                openConfigured(context, AppConfig.getMainTileActivity(), R.string.main_tile_title);
                break;
            default:
                fragment.startActivity(new Intent(context, TestimonialActivity.class));
        }
    }

    /**
     * Starts the activity of com.tornevo.core.activity that the configuration names; an unknown
     * name starts nothing.
     */
    private void openConfigured(Context context, String activity, int title) {
        try {
            fragment.startActivity(new Intent(context, Class.forName("com.tornevo.core.activity." + activity))
                    .putExtra("title", context.getString(title)));
        } catch (ClassNotFoundException e) {
            ErrorReporter.report();
        }
    }
}
