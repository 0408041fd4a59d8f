/*
 * Holds the study-pass screen's views: a nested card-slider binding, a scroll view, an image
 * slider inside a frame container, and the passes' RecyclerView. Every view is passed to the
 * constructor.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.smarteist.autoimageslider.SliderView;

/**
 * The views of study_pass: the sliders over the list of study passes.
 */
public final class StudyPassBinding {
    /**
     * Private, unlike the other fields, so the root is reached only through getRoot.
     */
    private final LinearLayout root;
    public final CardSliderBinding cardSlider;
    public final NestedScrollView scrollView;
    public final FrameLayout sliderContainer;
    /**
     * The image slider. It is separate from cardSlider, which is the nested binding of the other
     * slider.
     */
    public final SliderView slider;
    public final RecyclerView recyclerView;

    public StudyPassBinding(LinearLayout root, CardSliderBinding cardSlider, NestedScrollView scrollView, FrameLayout sliderContainer, SliderView slider, RecyclerView recyclerView) {
        this.root = root;
        this.cardSlider = cardSlider;
        this.scrollView = scrollView;
        this.sliderContainer = sliderContainer;
        this.slider = slider;
        this.recyclerView = recyclerView;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
