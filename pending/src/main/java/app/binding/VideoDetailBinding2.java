/*
 * Holds a PlayerView, a MaterialSpinner, a title TextView, a LinearLayout container and a
 * SubscriptionStore as final fields set once.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.jaredrummler.materialspinner.MaterialSpinner;

import app.network.SubscriptionStore;

public final class VideoDetailBinding2 {
    public final LinearLayout container;
    public final PlayerView player;
    public final TextView title;
    public final MaterialSpinner spinner;
    public final SubscriptionStore content;

    /**
     * The root LinearLayout is a separate parameter from container, and it is not retained.
     */
    public VideoDetailBinding2(LinearLayout root, MaterialSpinner spinner, TextView title, SubscriptionStore content, PlayerView player, LinearLayout container) {
        this.spinner = spinner;
this.title = title;
this.content = content;
this.player = player;
this.container = container;
    }
}
