/*
 * Holds a linear-layout root and three text views, title, subtitle and detail, as final fields set
 * in that order by the constructor.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View binding holding three text views.
 */
public final class TitleBinding {
    public final LinearLayout rootLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView detailText;

    public TitleBinding(LinearLayout rootLayout, TextView titleText, TextView subtitleText, TextView detailText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }
}
