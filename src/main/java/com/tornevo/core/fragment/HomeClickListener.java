/*
 * Routes one tap on the new-UI home to one action, chosen by the kind fixed when the listener is
 * built. Kinds 2 and 21 to 25 call the fragment's own methods, and the rest call its companion
 * with both the fragment and the tapped view.
 */
package com.tornevo.core.fragment;

import android.view.View;

/**
 * A tap on one of the new-UI home's buttons, tiles and links, for the action named by kind.
 */
public final class HomeClickListener implements View.OnClickListener {
    public final NewUIHomeFragment fragment;
    public final int kind;

    public HomeClickListener(NewUIHomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        NewUIHomeFragment.Companion home = NewUIHomeFragment.Companion;
        // Only kinds 0, 1, 2, 13 and 15 to 26 do anything. Any other kind, such as 3 to 12, 14 or
        // anything above 26, falls to the default and the tap is ignored.
        switch (kind) {
            case 0: home.rateAppClick(fragment, v); break;
            case 1: home.openLiveClasses(fragment, v); break;
            // Unlike the other cases, this one does not pass the tapped view on.
            case 2: fragment.moveToTestSeriesFragment(); break;
            case 13: home.openDailyQuiz(fragment, v); break;
            case 15: home.openSocialLinks(fragment, v); break;
            case 16: home.openFolderOne(fragment, v); break;
            case 17: home.openYoutubeChannel(fragment, v); break;
            case 18: home.shareAppText(fragment, v); break;
            case 19: home.openFolderTwo(fragment, v); break;
            case 20: home.triggerLayoutClick(fragment, v); break;
            case 21: fragment.toggleLanguage(v); break;
            case 22: fragment.openFolderCoursesFilterOne(v); break;
            case 23: fragment.openFolderCoursesFilterTwo(v); break;
            case 24: fragment.openSecondaryMainTile(v); break;
            case 25: fragment.openMainTile(v); break;
            case 26: home.openTestimonialActivity(fragment, v); break;
            default: break;
        }
    }
}
