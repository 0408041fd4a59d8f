/*
 * Builds the tab pages of a class screen or of a YouTube classes topic, adding each fragment with
 * its title to the ViewPagerAdapter base in the order the tabs appear.
 */
package com.tornevo.core.fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.tornevo.core.R;
import com.tornevo.core.adapter.ViewPagerAdapter;

/**
 * A class's tabs: the user's courses of the class, then all its courses.
 */
public class ClassPagerAdapter extends ViewPagerAdapter {

    public ClassPagerAdapter(ClassCourseFragment classFragment, @NonNull FragmentManager fm) {
        super(fm);
        // Both tabs get the same class number, read from the class screen when the adapter is
        // built.
        addFragment(new MyCourseFragment(classFragment.classNumber), classFragment.getString(R.string.my_course));
        addFragment(new AllCourseFragment(classFragment.classNumber), classFragment.getString(R.string.all_course));
    }

    /**
     * A YouTube classes topic's tabs: YoutubeClassFragment's (4), in the order it chose, or
     * YoutubeClassFragment2's (5): the recorded videos, the live and the upcoming classes.
     */
    public ClassPagerAdapter(androidx.fragment.app.Fragment fragment, @NonNull FragmentManager fm, int type) {
        super(fm);
        // Any type other than 4 builds the three fixed tabs.
        if (type == 4) {
            YoutubeClassFragment classFragment = (YoutubeClassFragment) fragment;
            // The fragment for each title is fetched by the title's index p, so every title index
            // must have a fragment behind it.
            java.util.List<String> titles = YoutubeClassFragment.accessFragments(classFragment);
            for (int p = 0; p < titles.size(); p++) {
                addFragment(YoutubeClassFragment.accessFragment(classFragment, p), titles.get(p));
            }
        } else {
            // One bundle, holding only the exam id, is set as the arguments of all three tabs; the
            // source fragment must have arguments.
            android.os.Bundle bundle = new android.os.Bundle();
            bundle.putString("examid", fragment.getArguments().getString("examid"));
            addFragment(withArguments(new YoutubeClassStudyFragment2(), bundle), "Videos");
            addFragment(withArguments(new YoutubeClassLiveFragment(), bundle), fragment.getString(R.string.live_lectures));
            addFragment(withArguments(new YoutubeClassUpcomingFragment(), bundle), fragment.getString(R.string.youtube_upcoming));
        }
    }

    private static androidx.fragment.app.Fragment withArguments(androidx.fragment.app.Fragment fragment, android.os.Bundle bundle) {
        fragment.setArguments(bundle);
        return fragment;
    }
}
