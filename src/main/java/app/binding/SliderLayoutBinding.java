/*
 * Combines a nested CardSliderBinding, a frame layout, an image SliderView and an inner linear
 * layout in final fields. The constructor's last argument, mainLayout, is stored under the name
 * contentLayout.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.smarteist.autoimageslider.SliderView;

/**
 * View binding holding a card slider, a frame and an image slider.
 */
public final class SliderLayoutBinding {
    public final LinearLayout contentLayout;
    public final CardSliderBinding cardSlider;
    public final SliderView sliderView;
    public final FrameLayout frameLayout;

    public SliderLayoutBinding(LinearLayout rootLayout, CardSliderBinding cardSlider, FrameLayout frameLayout, SliderView sliderView, LinearLayout mainLayout) {
        this.cardSlider = cardSlider;
        this.frameLayout = frameLayout;
        this.sliderView = sliderView;
        this.contentLayout = mainLayout;
    }
}
