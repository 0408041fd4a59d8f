package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of media_row: a list of links and the label shown when there are none.
 */
public final class MediaRowBinding {
    public final ImageView image;
    public final LinearLayout labelRow;
    public final RelativeLayout rootLayout;
    public final RecyclerView itemList;

    public MediaRowBinding(ImageView image, LinearLayout labelRow, RelativeLayout rootLayout, RecyclerView itemList) {
        this.image = image;
        this.labelRow = labelRow;
        this.rootLayout = rootLayout;
        this.itemList = itemList;
    }
}
