package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.github.islamkhsh.CardSliderIndicator;
import com.github.islamkhsh.CardSliderViewPager;
import com.tornevo.core.R;

/**
 * The views of home_slider, a card slider of the home: its root (also sliderContainer and
 * sliderLayout), the pager and its indicator. The main home reads the root as container and the
 * pager as slider; the OTT home reads the pager as cardSliderView, and the root, indicator and
 * pager as b, c and d.
 */
public final class HomeIncludeBinding {
    public final LinearLayout root;
    public final LinearLayout sliderContainer;
    public final LinearLayout sliderLayout;
    public final CardSliderViewPager sliderPager;
    public final CardSliderIndicator sliderIndicator;
    public final LinearLayout container;
    public final CardSliderViewPager slider;
    public final CardSliderViewPager cardSliderView;
    public final LinearLayout b;
    public final CardSliderIndicator c;
    public final CardSliderViewPager d;

    private HomeIncludeBinding(LinearLayout root, CardSliderViewPager sliderPager, CardSliderIndicator sliderIndicator) {
        this.root = sliderContainer = sliderLayout = container = b = root;
        this.sliderPager = slider = cardSliderView = d = sliderPager;
        this.sliderIndicator = c = sliderIndicator;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /** Binds an inflated home_slider; the pager is checked before the indicator. */
    @NonNull
    public static HomeIncludeBinding bind(@NonNull View rootView) {
        CardSliderViewPager pager = (CardSliderViewPager) required(R.id.slider_pager, rootView);
        CardSliderIndicator indicator = (CardSliderIndicator) required(R.id.slider_indicator, rootView);
        return new HomeIncludeBinding((LinearLayout) rootView, pager, indicator);
    }

    /** The same binding with the indicator checked first. */
    @NonNull
    public static HomeIncludeBinding bindVariant(@NonNull View rootView) {
        CardSliderIndicator indicator = (CardSliderIndicator) required(R.id.slider_indicator, rootView);
        CardSliderViewPager pager = (CardSliderViewPager) required(R.id.slider_pager, rootView);
        return new HomeIncludeBinding((LinearLayout) rootView, pager, indicator);
    }

    /** Finds a child view by id; a missing one fails with its resource name. */
    public static View required(int id, View rootView) {
        View view = com.bumptech.glide.d_2.g(id, rootView);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
