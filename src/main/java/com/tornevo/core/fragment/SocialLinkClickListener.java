/*
 * Routes a tap to the OTT home's companion method chosen by kind, passing on the fragment and the
 * tapped view. Each OTT control gets its own instance, with its kind fixed at construction.
 */
package com.tornevo.core.fragment;

import android.view.View;

/**
 * A tap on one of the OTT home's buttons, links and banners, for the action named by kind.
 */
public final class SocialLinkClickListener implements View.OnClickListener {
    public final OTTFragment fragment;
    public final int kind;

    public SocialLinkClickListener(OTTFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        OTTFragment.Companion home = OTTFragment.Companion;
        // Kinds 15 and 16 both open the testimonial. Any kind outside 10 to 16 does nothing on a
        // tap.
        switch (kind) {
            case 10: home.clickFirstSection(fragment, v); break;
            case 11: home.openNewCourseFolder(fragment, v); break;
            case 12: home.openOtherCourseFolder(fragment, v); break;
            case 13: home.openYoutubeMembership(fragment, v); break;
            case 14: home.openConfiguredActivity(fragment, v); break;
            case 15: home.openTestimonial(fragment, v); break;
            case 16: home.openTestimonial(fragment, v); break;
            default: break;
        }
    }
}
