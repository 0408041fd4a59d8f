package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tornevo.core.R;

/**
 * The views of item_testimonial, the new invitation to write a testimonial.
 */
public final class TestimonialItemBinding {
    public final View root;

    private TestimonialItemBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    public static TestimonialItemBinding bind(View root) {
        return new TestimonialItemBinding(root);
    }

    public static TestimonialItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return bind(inflater.inflate(R.layout.item_testimonial, parent, attach));
    }
}
