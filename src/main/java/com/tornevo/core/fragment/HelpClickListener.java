package com.tornevo.core.fragment;

import android.view.View;

/**
 * The help screen's clicks, told apart by case: 0 submit, 1 attach an image, 2 WhatsApp, 3
 * Telegram, 4 call us, 5 the app tutorial, 6 the camera, 7 the gallery.
 */
public class HelpClickListener implements View.OnClickListener {
    private final HelpFragment fragment;
    private final int which;

    public HelpClickListener(HelpFragment fragment, int which) {
        this.fragment = fragment;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        switch (which) {
            case 0 -> HelpFragment.runSubmitHelp(fragment, view);
            case 1 -> HelpFragment.runUploadImage(fragment, view);
            case 2 -> HelpFragment.runShowSocialLinks(fragment, view);
            case 3 -> HelpFragment.runCallSupport(fragment, view);
            case 4 -> HelpFragment.runShowSocialChannels(fragment, view);
            case 5 -> HelpFragment.runOpenAppTutorialScreen(fragment, view);
            case 6 -> HelpFragment.runChooseCamera(fragment, view);
            default -> HelpFragment.runChooseGallery(fragment, view);
        }
    }
}
