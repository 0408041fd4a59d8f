package banner;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import components.IncludedComponentBinding;

/**
 * The finance home's invitation to write a testimonial (layout home_testimonial_card, read through
 * IncludedComponentBinding): the banner (layout) and its button.
 */
public final class TestimonialBannerBinding {
    public final LinearLayout layout;
    public final Button button;

    private TestimonialBannerBinding(IncludedComponentBinding banner) {
        this.layout = banner.layout;
        this.button = banner.button;
    }

    @NonNull
    public static TestimonialBannerBinding bind(@NonNull View rootView) {
        return new TestimonialBannerBinding(IncludedComponentBinding.bind(rootView));
    }
}
