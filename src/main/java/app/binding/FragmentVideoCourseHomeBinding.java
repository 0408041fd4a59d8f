/*
 * Holds the video-course home's views so the screen can drive its greeting, banner, sliders,
 * embedded player with play and mute controls, and course list. Every reference comes through the
 * constructor and is kept in a final field. The class does no lookup and adds no behaviour.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.smarteist.autoimageslider.SliderView;

/**
 * View binding of fragment_video_course_home: the greeting, the category banner, the card or
 * image slider, the home video with its play and mute buttons, and the course list.
 */
public final class FragmentVideoCourseHomeBinding {
    /**
     * rootView and scrollView are both NestedScrollView and arrive as separate arguments. This
     * class does not check whether they are the same view.
     */
    public final NestedScrollView rootView;
    /**
     * cardSlider is another binding object, not a view.
     */
    public final CardSliderBinding cardSlider;
    public final ImageView bannerImage;
    public final RecyclerView coursesRecycler;
    public final CardView videoCard;
    public final ImageView playButton;
    public final NestedScrollView scrollView;
    public final PlayerView playerView;
    public final SliderView imageSlider;
    public final ImageView muteButton;
    public final TextView welcomeText;

    /**
     * Arguments are positional with repeated types: three ImageView and two NestedScrollView. The
     * caller must pass them in exactly this order, because nothing here detects a swap.
     */
    public FragmentVideoCourseHomeBinding(NestedScrollView rootView, CardSliderBinding cardSlider, ImageView bannerImage,
                                          RecyclerView coursesRecycler, CardView videoCard, ImageView playButton,
                                          NestedScrollView scrollView, PlayerView playerView, SliderView imageSlider,
                                          ImageView muteButton, TextView welcomeText) {
        this.rootView = rootView;
        this.cardSlider = cardSlider;
        this.bannerImage = bannerImage;
        this.coursesRecycler = coursesRecycler;
        this.videoCard = videoCard;
        this.playButton = playButton;
        this.scrollView = scrollView;
        this.playerView = playerView;
        this.imageSlider = imageSlider;
        this.muteButton = muteButton;
        this.welcomeText = welcomeText;
    }
}
