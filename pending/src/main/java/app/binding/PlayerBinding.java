/*
 * Groups the views and nested bindings of a player screen into final public fields: text views,
 * layouts, a YTubePlayerView, the toolbar, controls, details and tabs bindings, and a
 * SubscriptionStore. Nothing is looked up here. Whoever builds the object passes every reference
 * in, and the fields are assigned once in the constructor and never changed.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornevo.core.youtube.YTubePlayerView;

import app.databinding.pricing.PlayerToolbarBinding;
import app.network.SubscriptionStore;
import panel.PanelBinding;

/**
 * View binding for a screen with a YouTube player and its panels.
 */
public final class PlayerBinding {
    public final TextView descriptionText;
    public final View divider;
    public final TextView titleText;
    public final YTubePlayerView player;
    public final RelativeLayout container;
    public final LinearLayout infoPanel;
    public final PlayerToolbarBinding toolbar;
    public final PanelBinding playerControls;
    public final ImageView thumbnail;
    public final SubscriptionStore content;
    public final LinearLayout playlist;
    public final LinearLayout playlistInfo;
    public final DetailsBinding details;
    public final TabsBinding tabs;
    public final View spacer;

    /**
     * Arguments arrive in a different order from the field declarations, so callers must follow
     * this parameter list. Several LinearLayouts, two TextViews and two Views share types, so
     * swapping two of them compiles without complaint.
     */
    public PlayerBinding(LinearLayout rootLayout, LinearLayout playlist, DetailsBinding details, PlayerToolbarBinding toolbar, RelativeLayout container, TabsBinding tabs, PanelBinding playerControls, LinearLayout infoPanel, ImageView thumbnail, View divider, View spacer, TextView titleText, LinearLayout playlistInfo, TextView descriptionText, SubscriptionStore content, YTubePlayerView player) {
        this.details = details;
        this.toolbar = toolbar;
        this.container = container;
        this.tabs = tabs;
        this.playerControls = playerControls;
        this.playlist = playlist;
        this.thumbnail = thumbnail;
        this.divider = divider;
        this.spacer = spacer;
        this.titleText = titleText;
        this.infoPanel = infoPanel;
        this.playlistInfo = playlistInfo;
        this.descriptionText = descriptionText;
        this.content = content;
        this.player = player;
    }
}
