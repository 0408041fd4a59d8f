/*
 * Inflates R.layout.view_course_redeem and binds its required views into one object rooted at a
 * ConstraintLayout. The static factory checks every required id before constructing, so a returned
 * binding has no null view fields. The constructor stores six views, including the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;
import com.bumptech.glide.d_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class PurchaseCardBinding {
    public final ImageView image;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final ConstraintLayout root;
    public final RecyclerView list;
    public final TextView title;

    public PurchaseCardBinding(ConstraintLayout root, MaterialButton firstButton, ImageView image, MaterialButton secondButton, RecyclerView list, TextView title) {
        this.root = root;
this.firstButton = firstButton;
this.image = image;
this.secondButton = secondButton;
this.list = list;
this.title = title;
    }

    /**
     * Checks seven ids in a fixed order: button, cover, holder, imageButton, list, sub_title,
     * title. id is set just before each check, so the first null stops the chain and the message
     * names that id; for example, a missing cover leaves id at R.id.cover. holder and subTitle
     * must exist but are not passed on. The root is cast to ConstraintLayout, so any other root
     * type throws ClassCastException.
     */
    public static PurchaseCardBinding inflatePurchaseCard(LayoutInflater inflater) { View view = inflater.inflate(R.layout.view_course_redeem, null, false); int id = R.id.button; MaterialButton firstButton = (MaterialButton) d_2.g(R.id.button, view); if (firstButton != null) { id = R.id.cover; ImageView image = (ImageView) d_2.g(R.id.cover, view); if (image != null) { id = R.id.holder; MaterialCardView holder = (MaterialCardView) d_2.g(R.id.holder, view); if (holder != null) { id = R.id.imageButton; MaterialButton secondButton = (MaterialButton) d_2.g(R.id.imageButton, view); if (secondButton != null) { id = R.id.list; RecyclerView list = (RecyclerView) d_2.g(R.id.list, view); if (list != null) { id = R.id.sub_title; TextView subTitle = (TextView) d_2.g(R.id.sub_title, view); if (subTitle != null) { id = R.id.title; TextView title = (TextView) d_2.g(R.id.title, view); if (title != null) { return new PurchaseCardBinding((ConstraintLayout) view, firstButton, image, secondButton, list, title); } } } } } } } String msg = view.getResources().getResourceName(id); throw new NullPointerException("Missing required view with ID: ".concat(msg)); }
}
