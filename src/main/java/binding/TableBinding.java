/*
 * Stores the table screen's views exactly as the caller found them, copying each argument into a
 * final field and doing nothing else.
 */
package binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The views of table_layout: a refreshable list, two texts above it and a no-data block.
 */
public final class TableBinding {
    public final ConstraintLayout root;
    public final RecyclerView recycler;
    public final TextView firstText;
    public final TextView secondText;
    public final SwipeRefreshLayout swipe;
    public final ImageView image;
    public final TextView message;
    public final LinearLayout container;

    /**
     * Arguments are positional and firstText, secondText and message are all TextViews, so a call
     * that swaps two of them still compiles but puts each text in another's place.
     */
    public TableBinding(ConstraintLayout root, RecyclerView recycler, TextView firstText, TextView secondText, SwipeRefreshLayout swipe, ImageView image, TextView message, LinearLayout container) {
        this.root = root;
        this.recycler = recycler;
        this.firstText = firstText;
        this.secondText = secondText;
        this.swipe = swipe;
        this.image = image;
        this.message = message;
        this.container = container;
    }
}
