package slider;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.github.islamkhsh.CardSliderIndicator;
import com.github.islamkhsh.CardSliderViewPager;

import databinding.HomeIncludeBinding;

/**
 * The finance home's offers on courses not yet bought (layout home_slider, read through
 * HomeIncludeBinding): the section (layout), its pager and its indicator.
 */
public final class UnpurchasedCoursesBinding {
    public final LinearLayout layout;
    public final CardSliderViewPager viewPager;
    public final CardSliderIndicator indicator;

    private UnpurchasedCoursesBinding(HomeIncludeBinding section) {
        this.layout = section.root;
        this.viewPager = section.sliderPager;
        this.indicator = section.sliderIndicator;
    }

    @NonNull
    public static UnpurchasedCoursesBinding bind(@NonNull View rootView) {
        return new UnpurchasedCoursesBinding(HomeIncludeBinding.bind(rootView));
    }
}
