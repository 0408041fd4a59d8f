package f2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import components.IncludedComponentBinding;

/**
 * The market tab's testimonial block (layout home_testimonial_card, read through
 * IncludedComponentBinding): the block as testimonial.
 */
public final class TestimonialLayoutBinding {
    public final LinearLayout testimonial;

    private TestimonialLayoutBinding(IncludedComponentBinding block) {
        this.testimonial = block.layout;
    }

    @NonNull
    public static TestimonialLayoutBinding bind(@NonNull View rootView) {
        return new TestimonialLayoutBinding(IncludedComponentBinding.bind(rootView));
    }
}
