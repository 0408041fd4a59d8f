/*
 * Holds a row with an icon, a label row and a nested RecyclerView as final fields set once by the
 * constructor.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageListItemBinding
{
  public final RecyclerView itemList;
  public final ImageView iconView;
  public final LinearLayout labelRow;

  /**
   * The stored arguments all have different types, so their order cannot mix up the views.
   */
  public ImageListItemBinding(ImageView paramImageView, LinearLayout paramLinearLayout, RelativeLayout paramRelativeLayout, RecyclerView paramRecyclerView) {
    this.iconView = paramImageView;
    this.labelRow = paramLinearLayout;
    this.itemList = paramRecyclerView;
  }
}
