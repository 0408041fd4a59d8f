/*
 * Holds an info row's root layout, icon, title and subtitle; two constructors accept the same four
 * views in different orders.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ListItemInfoBinding
{
  public final ImageView iconView;
  public final TextView titleView;
  public final TextView subtitleView;
  public final LinearLayout rootView;

  /**
   * Java picks this overload when the title TextView is passed before the ImageView.
   */
  public ListItemInfoBinding(LinearLayout paramLinearLayout, TextView paramTextView1, ImageView paramImageView, TextView paramTextView2) {
    this.rootView = paramLinearLayout;
    this.titleView = paramTextView1;
    this.iconView = paramImageView;
    this.subtitleView = paramTextView2;
  }

  /**
   * Java picks this overload when the ImageView comes second; both constructors fill the same
   * fields.
   */
  public ListItemInfoBinding(LinearLayout paramLinearLayout, ImageView paramImageView, TextView paramTextView1, TextView paramTextView2) {
    this.rootView = paramLinearLayout;
    this.iconView = paramImageView;
    this.titleView = paramTextView1;
    this.subtitleView = paramTextView2;
  }
}
