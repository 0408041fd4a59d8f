/*
 * Holds a media row's icon, label row and nested RecyclerView as final fields set once by the
 * constructor.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class MediaRowBinding
{
  public final RecyclerView itemList;
  public final LinearLayout labelRow;
  public final ImageView iconView;

  /**
   * Mapping follows the argument types, so a call site that swaps two views fails to compile.
   */
  public MediaRowBinding(ImageView paramImageView, LinearLayout paramLinearLayout, RelativeLayout paramRelativeLayout, RecyclerView paramRecyclerView) {
    this.iconView = paramImageView;
    this.labelRow = paramLinearLayout;
    this.itemList = paramRecyclerView;
  }
}
