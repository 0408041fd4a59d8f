/*
 * Holds the product page's views as given by the caller. It looks up no views itself, so the
 * caller must pass all fifteen in the constructor's order.
 */
package viewbinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * A product's page: picture, title, description, prices, size, color and quantity, and checkout.
 */
public final class ProductInfoBinding {
    public final RelativeLayout root;
    public final Button checkoutButton;
    public final TextView discount;
    /**
     * mrp and mrpLabel are two separate TextViews, set independently.
     */
    public final TextView mrp;
    public final TextView mrpLabel;
    public final Spinner colorSpinner;
    public final TextView description;
    public final ImageView productImage;
    public final TextView title;
    public final TextView price;
    /**
     * quantitySpinner is the picker; the separate quantity TextView is a different view.
     */
    public final Spinner quantitySpinner;
    public final Spinner sizeSpinner;
    public final TextView totalPrice;
    public final TextView quantity;
    public final TextView shippingPrice;

    /**
     * Nine TextView and three Spinner parameters share types, so passing two of them in swapped
     * order still compiles and only puts the wrong view in a field.
     */
    public ProductInfoBinding(RelativeLayout root, Button checkoutButton, TextView discount, TextView mrp,
                              TextView mrpLabel, Spinner colorSpinner, TextView description, ImageView productImage,
                              TextView title, TextView price, Spinner quantitySpinner, Spinner sizeSpinner,
                              TextView totalPrice, TextView quantity, TextView shippingPrice) {
        this.root = root;
        this.checkoutButton = checkoutButton;
        this.discount = discount;
        this.mrp = mrp;
        this.mrpLabel = mrpLabel;
        this.colorSpinner = colorSpinner;
        this.description = description;
        this.productImage = productImage;
        this.title = title;
        this.price = price;
        this.quantitySpinner = quantitySpinner;
        this.sizeSpinner = sizeSpinner;
        this.totalPrice = totalPrice;
        this.quantity = quantity;
        this.shippingPrice = shippingPrice;
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
