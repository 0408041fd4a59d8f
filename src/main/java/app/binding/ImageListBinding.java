package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding holding an image and a list.
 */
public final class ImageListBinding {
    public final ImageView imageView;
    public final LinearLayout linearLayout;
    public final RelativeLayout relativeLayout;
    public final RecyclerView recyclerView;
    /**
     * The root, under the name the categorized books read.
     */
    public final RelativeLayout rootView;

    /**
     * All four views are kept. Field declaration order differs from argument order, so callers
     * must follow this signature, not the field list.
     */
    public ImageListBinding(ImageView imageView, LinearLayout linearLayout, RelativeLayout relativeLayout, RecyclerView recyclerView) {
        this.relativeLayout = relativeLayout;
        this.recyclerView = recyclerView;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.rootView = relativeLayout;
    }
}
