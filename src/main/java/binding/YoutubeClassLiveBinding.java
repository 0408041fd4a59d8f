/*
 * Carries the live class list's views, each found by the caller and passed in. There are two
 * separate texts for the empty state, one for having no connection and one for having no data,
 * next to the no-data layout and its image.
 */
package binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The views of youtube_class_live: the list, its empty state and its pull to refresh.
 */
public final class YoutubeClassLiveBinding {
    public final ImageView imageView;
    public final RelativeLayout noDataLayout;
    public final TextView noInternetText;
    public final TextView noDataText;
    public final ConstraintLayout root;
    public final RecyclerView itemList;
    public final SwipeRefreshLayout refreshLayout;

    /**
     * The root comes fifth, not first, in the argument order, and noInternetText and noDataText
     * share a type, so a call that swaps them still compiles.
     */
    public YoutubeClassLiveBinding(ImageView imageView, RelativeLayout noDataLayout, TextView noInternetText, TextView noDataText,
                                   ConstraintLayout root, RecyclerView itemList, SwipeRefreshLayout refreshLayout) {
        this.imageView = imageView;
        this.noDataLayout = noDataLayout;
        this.noInternetText = noInternetText;
        this.noDataText = noDataText;
        this.root = root;
        this.itemList = itemList;
        this.refreshLayout = refreshLayout;
    }
}
