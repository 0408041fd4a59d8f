package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.tornevo.core.model.ExamSpecialModel;

/**
 * The base of an exam special's row bound to its model: the row's views, the model, and the
 * rebinding that writes a changed model into the views.
 */
public abstract class DataBindingBase {
    public final View root;
    public final RelativeLayout showAdLayout;
    public final ImageView image;
    public final MaterialCardView card;
    public final ImageButton showAdButton;
    public final MaterialTextView dateAndTimeText;
    public final MaterialTextView titleText;
    public final MaterialTextView viewsText;
    public ExamSpecialModel model;

    protected DataBindingBase(View root, RelativeLayout showAdLayout, ImageView image, MaterialCardView card, ImageButton showAdButton, MaterialTextView dateAndTimeText, MaterialTextView titleText, MaterialTextView viewsText) {
        this.root = root;
        this.showAdLayout = showAdLayout;
        this.image = image;
        this.card = card;
        this.showAdButton = showAdButton;
        this.dateAndTimeText = dateAndTimeText;
        this.titleText = titleText;
        this.viewsText = viewsText;
    }

    public abstract void setModel(ExamSpecialModel model);

    public abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    /**
     * The model was replaced. Nothing outside the row watches it, so there is no one else to tell.
     */
    protected void m() {
    }

    /**
     * Writes what changed into the views now.
     */
    protected void A() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }
}
