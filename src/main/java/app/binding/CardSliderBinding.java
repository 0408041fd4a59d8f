/*
 * Builds bindings for a card-slider layout from an already inflated root view. Each static binder
 * calls g with a resource id for the pager and for the indicator and throws a NullPointerException
 * naming the first id that yields null. Only when both pass does it call the constructor, which
 * asks g for the indicator once more using the root.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.tornevo.core.R;
import com.github.islamkhsh.CardSliderIndicator;
import com.github.islamkhsh.CardSliderViewPager;

/**
 * View binding holding a card slider pager; its indicator is required but not kept.
 */
public final class CardSliderBinding {
    public final RelativeLayout rootLayout;
    public final CardSliderViewPager viewPager;
    /** The pager again, as the market tab reads it. */
    public final CardSliderViewPager viewPager2;
    /** The indicator (R.id.indicator, or null when the layout has none), as the market tab reads it. */
    public final CardSliderIndicator demoIndicator;

    public CardSliderBinding(RelativeLayout rootLayout, CardSliderViewPager viewPager) {
        this.rootLayout = rootLayout;
        this.viewPager = viewPager;
        this.viewPager2 = viewPager;
        // The indicator is not a constructor argument, so it is obtained again by calling g on
        // rootLayout with the same id the binders check.
        this.demoIndicator = (CardSliderIndicator) com.bumptech.glide.d_2.g(R.id.indicator, rootLayout);
    }

    /**
     * Requires both R.id.viewPager and R.id.indicator. The root must be a RelativeLayout, or the
     * final cast throws ClassCastException.
     */
    @NonNull
    public static CardSliderBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.viewPager;
        CardSliderViewPager viewPager = (CardSliderViewPager) com.bumptech.glide.d_2.g(id, rootView);
        if (viewPager == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        id = R.id.indicator;
        CardSliderIndicator indicator = (CardSliderIndicator) com.bumptech.glide.d_2.g(id, rootView);
        if (indicator == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        return new CardSliderBinding((RelativeLayout) rootView, viewPager);
    }

    /**
     * Same checks as bind, but in the opposite order and with R.id.viewPager2 for the pager, so it
     * suits a layout whose pager uses that id. A missing indicator is reported before the pager.
     */
    @NonNull
    public static CardSliderBinding bindFromIndicator(@NonNull View rootView) {
        int id;
        id = R.id.indicator;
        CardSliderIndicator indicator = (CardSliderIndicator) com.bumptech.glide.d_2.g(id, rootView);
        if (indicator == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        id = R.id.viewPager2;
        CardSliderViewPager viewPager = (CardSliderViewPager) com.bumptech.glide.d_2.g(id, rootView);
        if (viewPager == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        return new CardSliderBinding((RelativeLayout) rootView, viewPager);
    }

    /** The market tab's second card slider (layout_card_slider), bound as bind does. */
    @NonNull
    public static CardSliderBinding bindHomeSlider(@NonNull View rootView) {
        // Delegates, so this layout keeps bind's ids and checks; any change to bind changes this
        // too.
        return bind(rootView);
    }
}
