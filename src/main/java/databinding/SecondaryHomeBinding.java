/*
 * Holds final references to secondary_home's views and to a nested CardSliderBinding. Each field
 * is set once by the constructor from its argument, so callers pass views they have already found
 * and read them back from the public fields.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smarteist.autoimageslider.SliderView;

import app.binding.CardSliderBinding;

/**
 * The views of secondary_home that SecondaryHomeFragment finds by hand: the greeting, the image or
 * card slider, the tiles and the featured courses under their title.
 */
public final class SecondaryHomeBinding {
    public final LinearLayout rootLayout;
    /**
     * This is a binding object rather than a view, so the card slider's views are reached through
     * its own fields.
     */
    public final CardSliderBinding cardSlider;
    public final RecyclerView featuredCoursesList;
    public final TextView featuredCoursesTitle;
    public final RelativeLayout hiddenLayout;
    public final RecyclerView tilesList;
    public final SliderView slider;
    public final TextView greetingText;

    /**
     * Parameters are matched by position, and featuredCoursesList and tilesList are both
     * RecyclerView, so swapping them compiles but binds the wrong list.
     */
    public SecondaryHomeBinding(LinearLayout rootLayout, CardSliderBinding cardSlider, RecyclerView featuredCoursesList,
                                TextView featuredCoursesTitle, RelativeLayout hiddenLayout, RecyclerView tilesList,
                                SliderView slider, TextView greetingText) {
        this.rootLayout = rootLayout;
        this.cardSlider = cardSlider;
        this.featuredCoursesList = featuredCoursesList;
        this.featuredCoursesTitle = featuredCoursesTitle;
        this.hiddenLayout = hiddenLayout;
        this.tilesList = tilesList;
        this.slider = slider;
        this.greetingText = greetingText;
    }
}
