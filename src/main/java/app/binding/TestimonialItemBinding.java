/*
 * Builds the testimonial row's binding from an inflated view. The root is cast to LinearLayout,
 * and the button is looked up by id inside it. A root that is not a LinearLayout throws
 * ClassCastException, and a missing id leaves actionButton null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.tornevo.core.R;

/**
 * The views of item_testimonial, the new invitation to write a testimonial: its root (also
 * rootLayout) and its button.
 */
public final class TestimonialItemBinding {
    public final View root;
    public final LinearLayout rootLayout;
    public final Button actionButton;

    private TestimonialItemBinding(View root) {
        this.root = root;
        this.rootLayout = (LinearLayout) root;
        this.actionButton = root.findViewById(R.id.testimonial_action_button);
    }

    public View getRoot() {
        return root;
    }

    public static TestimonialItemBinding bind(View root) {
        return new TestimonialItemBinding(root);
    }

    /**
     * When attach is true and parent is non-null, LayoutInflater.inflate returns parent rather
     * than the new view, so bind then works on parent.
     */
    public static TestimonialItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return bind(inflater.inflate(R.layout.item_testimonial, parent, attach));
    }
}
