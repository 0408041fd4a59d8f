package com.tornevo.core.fragment;

/**
 * A delayed load of the OTT home, named by kind: 0 the featured courses, 1 the folder contents.
 */
public final class OttDelayedRunnable implements Runnable {
    public final OTTFragment fragment;
    public final int kind;

    public OttDelayedRunnable(OTTFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        OTTFragment.Companion home = OTTFragment.Companion;
        switch (kind) {
            case 0: home.loadFeaturedCourses(fragment); break;
            case 1: home.loadFolderContents(fragment); break;
            default: break;
        }
    }
}
