package app.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smarteist.autoimageslider.SliderView;

/**
 * The views of similar_tiles_home that SimilarTilesHomeFragment finds by hand: the greeting, the
 * language button, the image slider in its container or the card slider, and the tile grid.
 */
public final class SimilarTilesHomeBinding {
    public final LinearLayout rootLayout;
    public final CardSliderBinding cardSlider;
    public final RecyclerView tilesRecycler;
    public final RelativeLayout languageButton;
    public final LinearLayout sliderContainer;
    public final SliderView sliderView;
    public final TextView greetingText;

    public SimilarTilesHomeBinding(LinearLayout rootLayout, CardSliderBinding cardSlider, RecyclerView tilesRecycler,
                                   RelativeLayout languageButton, LinearLayout sliderContainer, SliderView sliderView,
                                   TextView greetingText) {
        this.rootLayout = rootLayout;
        this.cardSlider = cardSlider;
        this.tilesRecycler = tilesRecycler;
        this.languageButton = languageButton;
        this.sliderContainer = sliderContainer;
        this.sliderView = sliderView;
        this.greetingText = greetingText;
    }
}
