package app.binding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * The views of fragment_youtube_class: the topic's title, its tabs and pager, and the frame that
 * shows the recorded content alone.
 */
public final class FragmentYoutubeClassBinding {
    public final ConstraintLayout root;
    public final FrameLayout frame;
    public final TextView text;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public FragmentYoutubeClassBinding(ConstraintLayout root, FrameLayout frame, TextView text, TabLayout tabLayout, ViewPager viewPager) {
        this.root = root;
        this.frame = frame;
        this.text = text;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
