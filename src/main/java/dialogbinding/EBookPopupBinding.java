package dialogbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornevo.core.R;

/**
 * The views of the popup that offers a course's e-book or printed book: picture, title, prices, a
 * note, and the skip and add buttons. addButton is also selectButton, priceNote extraText, and
 * priceDetail subtitle.
 */
public final class EBookPopupBinding {
    public final View root;
    public final ImageView image;
    public final TextView title;
    public final TextView price;
    public final TextView discountPrice;
    public final TextView priceDetail;
    public final TextView subtitle;
    public final TextView priceNote;
    public final TextView extraText;
    public final Button skipButton;
    public final Button addButton;
    public final Button selectButton;

    private EBookPopupBinding(View root) {
        this.root = root;
        image = root.findViewById(R.id.book_image);
        title = root.findViewById(R.id.book_title);
        price = root.findViewById(R.id.book_price);
        discountPrice = root.findViewById(R.id.book_discount_price);
        priceDetail = subtitle = root.findViewById(R.id.book_price_detail);
        priceNote = extraText = root.findViewById(R.id.book_price_note);
        skipButton = root.findViewById(R.id.book_skip);
        addButton = selectButton = root.findViewById(R.id.book_add);
    }

    public static EBookPopupBinding inflate(LayoutInflater inflater) {
        return new EBookPopupBinding(inflater.inflate(R.layout.dialog_book_offer, null, false));
    }
}
