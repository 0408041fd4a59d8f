/*
 * Holds the current-affairs video list: a RecyclerView, a ProgressBar, and a no-data group of
 * layout, image and text. Every view is passed to the constructor. Which views show is decided by
 * the caller.
 */
package binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The current-affairs videos: their list, a progress bar and the empty layout.
 */
public final class CurrentAffairsVideoFragmentBinding {
    public final FrameLayout root;
    public final ImageView noDataImage;
    public final RelativeLayout noDataLayout;
    public final TextView noDataText;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    /**
     * Stores each argument unchanged and checks none. The no-data image, layout and text come in
     * that order, ahead of the progress bar and the list.
     */
    public CurrentAffairsVideoFragmentBinding(FrameLayout root, ImageView noDataImage, RelativeLayout noDataLayout, TextView noDataText, ProgressBar progressBar, RecyclerView recyclerView) {
        this.root = root;
        this.noDataImage = noDataImage;
        this.noDataLayout = noDataLayout;
        this.noDataText = noDataText;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }
}
