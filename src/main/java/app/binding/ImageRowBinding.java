/*
 * Holds a row's root RelativeLayout, icon, label row and nested RecyclerView as final fields, each
 * assigned once by the constructor.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageRowBinding
{
  public final RecyclerView itemList;
  public final RelativeLayout rootLayout;
  public final ImageView iconView;
  public final LinearLayout labelRow;

  /**
   * Each argument has a different type, so every one lands in exactly one field regardless of the
   * field declaration order.
   */
  public ImageRowBinding(ImageView paramImageView, LinearLayout paramLinearLayout, RelativeLayout paramRelativeLayout, RecyclerView paramRecyclerView) {
    this.rootLayout = paramRelativeLayout;
    this.iconView = paramImageView;
    this.labelRow = paramLinearLayout;
    this.itemList = paramRecyclerView;
  }
}
