package components;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.binding.TestimonialItemBinding;
import com.tornevo.core.R;

/**
 * The views of home_testimonial_card: the card (layout, also root), the old and the new invitation
 * to write a testimonial, and its button. The main home reads them as testimonialContainer,
 * oldTestimonialLayout, newTestimonialLayout and testimonialButton, the OTT home the card as
 * content.
 */
public final class IncludedComponentBinding {
    public final LinearLayout root;
    public final LinearLayout layout;
    public final LinearLayout oldTestimonial;
    public final TestimonialItemBinding newTestimonial;
    public final Button button;
    public final LinearLayout testimonialContainer;
    public final LinearLayout oldTestimonialLayout;
    public final TestimonialItemBinding newTestimonialLayout;
    public final Button testimonialButton;
    public final LinearLayout content;

    private IncludedComponentBinding(LinearLayout root, LinearLayout oldTestimonial, TestimonialItemBinding newTestimonial, Button button) {
        this.root = layout = testimonialContainer = content = root;
        this.oldTestimonial = oldTestimonialLayout = oldTestimonial;
        this.newTestimonial = newTestimonialLayout = newTestimonial;
        this.button = testimonialButton = button;
    }

    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static IncludedComponentBinding bind(@NonNull View rootView) {
        LinearLayout old = (LinearLayout) databinding.HomeIncludeBinding.required(R.id.old_testimonial, rootView);
        TestimonialItemBinding item = TestimonialItemBinding.bind(databinding.HomeIncludeBinding.required(R.id.new_testimonial, rootView));
        Button button = (Button) databinding.HomeIncludeBinding.required(R.id.testimonial_button, rootView);
        return new IncludedComponentBinding((LinearLayout) rootView, old, item, button);
    }
}
