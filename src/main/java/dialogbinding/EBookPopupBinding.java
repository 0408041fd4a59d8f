package dialogbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornevo.core.R;

/**
 * The views of the popup that offers a course's e-book or printed book: picture, title, prices, a
 * note, and the skip and add buttons. Each view also stands under the other names its screens
 * use: the root is rootLayout, title titleText, price priceText, discountPrice discountPriceText,
 * image bookImage, priceDetail subtitle, priceInfo and currencyText, priceNote extraText,
 * priceInfoSecond and discountCurrencyText, skipButton positiveButton and noButton, and addButton
 * selectButton, buyButton, negativeButton and yesButton.
 */
public final class EBookPopupBinding {
    public final View root;
    public final View rootLayout;
    public final ImageView image;
    public final ImageView bookImage;
    public final TextView title;
    public final TextView titleText;
    public final TextView price;
    public final TextView priceText;
    public final TextView discountPrice;
    public final TextView discountPriceText;
    public final TextView priceDetail;
    public final TextView subtitle;
    public final TextView priceInfo;
    public final TextView currencyText;
    public final TextView priceNote;
    public final TextView extraText;
    public final TextView priceInfoSecond;
    public final TextView discountCurrencyText;
    public final Button skipButton;
    public final Button positiveButton;
    public final Button noButton;
    public final Button addButton;
    public final Button selectButton;
    public final Button buyButton;
    public final Button negativeButton;
    public final Button yesButton;
    public final View rootView;
    public final TextView bookPriceNote;
    public final TextView bookPrice;

    private EBookPopupBinding(View root) {
        this.root = rootLayout = root;
        image = bookImage = root.findViewById(R.id.book_image);
        title = titleText = root.findViewById(R.id.book_title);
        price = priceText = root.findViewById(R.id.book_price);
        discountPrice = discountPriceText = root.findViewById(R.id.book_discount_price);
        priceDetail = subtitle = priceInfo = currencyText = root.findViewById(R.id.book_price_detail);
        priceNote = extraText = priceInfoSecond = discountCurrencyText = root.findViewById(R.id.book_price_note);
        skipButton = positiveButton = noButton = root.findViewById(R.id.book_skip);
        addButton = selectButton = buyButton = negativeButton = yesButton = root.findViewById(R.id.book_add);
        rootView = root;
        bookPriceNote = priceNote;
        bookPrice = priceDetail;
    }

    public View getRoot() {
        return root;
    }

    public static EBookPopupBinding inflate(LayoutInflater inflater) {
        return new EBookPopupBinding(inflater.inflate(R.layout.dialog_book_offer, null, false));
    }
}
