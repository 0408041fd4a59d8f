package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.github.islamkhsh.CardSliderViewPager;

/**
 * A card slider section of the finance home (layout home_slider, read through HomeIncludeBinding):
 * its root as container and its pager as slider. The home binds its slides with bindCardSlider
 * and its testimonials with bindTestimonials.
 */
public final class SectionSliderBinding {
    public final LinearLayout container;
    public final CardSliderViewPager slider;

    private SectionSliderBinding(HomeIncludeBinding section) {
        this.container = section.container;
        this.slider = section.slider;
    }

    @NonNull
    public static SectionSliderBinding bindCardSlider(@NonNull View rootView) {
        return new SectionSliderBinding(HomeIncludeBinding.bind(rootView));
    }

    @NonNull
    public static SectionSliderBinding bindTestimonials(@NonNull View rootView) {
        return new SectionSliderBinding(HomeIncludeBinding.bind(rootView));
    }
}
