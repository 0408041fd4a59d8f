/*
 * Holds a title row's root layout, icon and title text as final fields set once by the
 * constructor.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class TitleRowBinding
{
  public final LinearLayout rootView;
  public final ImageView iconView;
  public final TextView titleView;

  /**
   * The root layout is passed last, after the icon and title.
   */
  public TitleRowBinding(ImageView paramImageView, TextView paramTextView, LinearLayout paramLinearLayout) {
    this.rootView = paramLinearLayout;
    this.iconView = paramImageView;
    this.titleView = paramTextView;
  }
}
