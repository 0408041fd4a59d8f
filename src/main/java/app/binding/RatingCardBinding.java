/*
 * Groups a card view with a circular avatar, two plain images, title and subtitle texts and a
 * rating bar in final fields.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * View binding holding a card with images, texts and a rating bar.
 */
public final class RatingCardBinding {
    public final CardView cardView;
    public final CircularImageView avatarImage;
    public final ImageView imageView;
    public final TextView titleText;
    public final RatingBar ratingBar;
    public final TextView subtitleText;
    public final ImageView thumbnail;

    /**
     * The two ImageView parameters (imageView and thumbnail) and the two TextViews sit apart in
     * the list. Keep their positions when calling, because the compiler cannot catch a swap
     * between them.
     */
    public RatingCardBinding(CardView cardView, CircularImageView avatarImage, ImageView imageView, TextView titleText, RatingBar ratingBar, TextView subtitleText, ImageView thumbnail) {
        this.cardView = cardView;
        this.avatarImage = avatarImage;
        this.imageView = imageView;
        this.titleText = titleText;
        this.ratingBar = ratingBar;
        this.subtitleText = subtitleText;
        this.thumbnail = thumbnail;
    }
}
