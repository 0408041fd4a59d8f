/*
 * Keeps an image view, a linear layout and a recycler view in final fields for a screen that shows
 * an image above a list. The constructor assigns them as given, with no lookup.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding holding an image and a list.
 */
public final class ImageRecyclerBinding {
    public final ImageView imageView;
    public final LinearLayout linearLayout;
    public final RecyclerView recyclerView;

    public ImageRecyclerBinding(ImageView imageView, LinearLayout linearLayout, RelativeLayout relativeLayout, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
    }
}
