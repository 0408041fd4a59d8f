/*
 * Abstract base for one purchased-course item. It passes the item view to ViewBindingBase and
 * keeps its five buttons, seven text views, two images, card and EmptyStateBinding. Every view
 * field is final and set by the constructor. Only course is mutable, and it starts null.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import com.tornevo.core.model.PurchasedCourseModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import base.ViewBindingBase;
import views.EmptyStateBinding;

public abstract class PurchasedCourseViewHolder extends ViewBindingBase {
    public final MaterialButton downloadButton;
    public final MaterialButton buyButton;
    public final MaterialTextView dateText;
    public final MaterialButton watchButton;
    public final MaterialTextView descriptionText;
    public final MaterialTextView durationText;
    public final MaterialButton shareButton;
    public final MaterialTextView statusText;
    /**
     * The constructor does not set this, so it stays null until something assigns it. Any read
     * before then yields null.
     */
    public PurchasedCourseModel course;
    public final MaterialCardView card;
    public final MaterialButton moreButton;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    public final ImageView badge;
    public final ImageView thumbnail;
    public final MaterialTextView priceText;
    public final EmptyStateBinding viewModel;

    /**
     * Takes sixteen views after itemView and stores each unchanged in the field of the same name.
     * There are no null checks, so a null argument only surfaces when that field is used.
     */
    public PurchasedCourseViewHolder(View itemView, MaterialButton buyButton, MaterialButton shareButton, MaterialButton downloadButton, MaterialButton watchButton, MaterialButton moreButton, MaterialTextView priceText, EmptyStateBinding viewModel, ImageView thumbnail, ImageView badge, MaterialCardView card, MaterialTextView titleText, MaterialTextView subtitleText, MaterialTextView dateText, MaterialTextView durationText, MaterialTextView statusText, MaterialTextView descriptionText) {
        super(itemView);
        this.buyButton = buyButton;
this.shareButton = shareButton;
this.downloadButton = downloadButton;
this.watchButton = watchButton;
this.moreButton = moreButton;
this.priceText = priceText;
this.viewModel = viewModel;
this.thumbnail = thumbnail;
this.badge = badge;
this.card = card;
this.titleText = titleText;
this.subtitleText = subtitleText;
this.dateText = dateText;
this.durationText = durationText;
this.statusText = statusText;
this.descriptionText = descriptionText;
    }
}
