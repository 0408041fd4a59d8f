/*
 * Shows one product passed in the fragment arguments under "data": its image, title, description,
 * prices, an optional struck-through MRP with a discount, and size, colour and quantity spinners.
 * onCreateView builds the binding, onViewCreated fills it, and the spinner listeners feed the
 * selection fields and the running total through the static helpers at the end. The checkout
 * button packs the chosen values into a new ProductDataItem and swaps in ProductCheckoutFragment.
 * The context is held only between onAttach and onDetach, and onViewCreated needs it for the
 * adapters and Glide.
 */
package com.tornevo.core.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.utils.HtmlTextUtils;
import com.bumptech.glide.Glide;

import viewbinding.ProductInfoBinding;

import java.util.ArrayList;
import java.util.StringTokenizer;

public class ProductInfoFragment extends CustomFragment {
    private ProductDataItem product;
    /**
     * Set in onAttach and cleared in onDetach, so it is only valid while the fragment is attached.
     */
    private Context context;

    /**
     * Created only in onCreateView; every later method reads views through it.
     */
    private ProductInfoBinding binding;
    /**
     * Only totalQuantity has a starting value. Size and colour stay null until something calls the
     * static setters, and totalPrice is set in onViewCreated.
     */
    private String selectedSize, selectedColor, totalPrice, totalQuantity = "1";

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent and attachToRoot false, so the view comes back unattached and
        // the fragment manager adds it.
        View view = inflater.inflate(2131558978, null, false);
        // Each required child view is looked up in turn; the first missing one is reported below
        int id = 2131362090;
        Button checkoutButton = (Button) com.bumptech.glide.d_2.g(2131362090, view);
        if (checkoutButton != null) {
            id = 2131362463;
            TextView discount = (TextView) com.bumptech.glide.d_2.g(2131362463, view);
            if (discount != null) {
                id = 2131363304;
                TextView mrp = (TextView) com.bumptech.glide.d_2.g(2131363304, view);
                if (mrp != null) {
                    id = 2131363307;
                    TextView mrpLabel = (TextView) com.bumptech.glide.d_2.g(2131363307, view);
                    if (mrpLabel != null) {
                        id = 2131363705;
                        Spinner colorSpinner = (Spinner) com.bumptech.glide.d_2.g(2131363705, view);
                        if (colorSpinner != null) {
                            id = 2131363706;
                            TextView description = (TextView) com.bumptech.glide.d_2.g(2131363706, view);
                            if (description != null) {
                                id = 2131363707;
                                ImageView productImage = (ImageView) com.bumptech.glide.d_2.g(2131363707, view);
                                if (productImage != null) {
                                    id = 2131363708;
                                    TextView title = (TextView) com.bumptech.glide.d_2.g(2131363708, view);
                                    if (title != null) {
                                        id = 2131363709;
                                        TextView price = (TextView) com.bumptech.glide.d_2.g(2131363709, view);
                                        if (price != null) {
                                            id = 2131363710;
                                            Spinner quantitySpinner = (Spinner) com.bumptech.glide.d_2.g(2131363710, view);
                                            if (quantitySpinner != null) {
                                                id = 2131363711;
                                                Spinner sizeSpinner = (Spinner) com.bumptech.glide.d_2.g(2131363711, view);
                                                if (sizeSpinner != null) {
                                                    id = 2131363712;
                                                    TextView totalPriceText = (TextView) com.bumptech.glide.d_2.g(2131363712, view);
                                                    if (totalPriceText != null) {
                                                        id = 2131363741;
                                                        TextView quantity = (TextView) com.bumptech.glide.d_2.g(2131363741, view);
                                                        if (quantity != null) {
                                                            id = 2131364092;
                                                            TextView shippingPrice = (TextView) com.bumptech.glide.d_2.g(2131364092, view);
                                                            if (shippingPrice != null) {
                                                                id = 2131364168;
                                                                // This layout and the next are checked but not
                                                                // stored in the binding.
                                                                if ((LinearLayout) com.bumptech.glide.d_2.g(2131364168, view) != null) {
                                                                    id = 2131364501;
                                                                    if ((LinearLayout) com.bumptech.glide.d_2.g(2131364501, view) != null) {
                                                                        // The inflated root must be a RelativeLayout, or
                                                                        // this cast throws ClassCastException.
                                                                        RelativeLayout root = (RelativeLayout) view;
                                                                        binding = new ProductInfoBinding(root, checkoutButton, discount, mrp,
                                                                                mrpLabel, colorSpinner, description, productImage, title, price,
                                                                                quantitySpinner, sizeSpinner, totalPriceText, quantity, shippingPrice);
                                                                        return root;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a check above fails; the numeric id is turned into its resource name
        // for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.context = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The "data" argument must hold a ProductDataItem; with no arguments, getArguments()
        // returns null and this line throws.
        product = (ProductDataItem) getArguments().get("data");
        ArrayList<String> sizes = new ArrayList<>();
        ArrayList<String> colors = new ArrayList<>();
        ArrayList<String> quantity = new ArrayList<>();

        // Quantity choices are the strings "1" to "10".
        for (int i = 1; i <= 10; i++) quantity.add(String.valueOf(i));

        // Empty tokens are dropped and each token is trimmed, so "S, M,,L" becomes S, M, L. An
        // empty string gives an empty spinner.
        StringTokenizer st = new StringTokenizer(product.getSizes(), ",");

        while (st.hasMoreTokens()) sizes.add(st.nextToken().trim());

        st = new StringTokenizer(product.getColors(), ",");

        while (st.hasMoreTokens()) colors.add(st.nextToken().trim());

        ArrayAdapter<String> colorsAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, colors);
        ArrayAdapter<String> sizesAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, sizes);
        ArrayAdapter<String> quantitiesAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, quantity);

        colorsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sizesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        quantitiesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        binding.sizeSpinner.setAdapter(sizesAdapter);
        binding.colorSpinner.setAdapter(colorsAdapter);
        binding.quantitySpinner.setAdapter(quantitiesAdapter);

        Glide.with(context).load(product.getImage()).into(binding.productImage);

        binding.title.setText(product.getTitle());
        HtmlTextUtils.setHtmlText(product.getDescription(), binding.description, 500, null);

        // The total starts at the price for quantity one, while the price row shows the price
        // without shipping.
        totalPrice = product.getPrice();

        // Each amount shares the same string-resource prefix, separated by one space.
        binding.price.setText(String.format("%s %s", getActivity().getResources().getString(2132018502), product.getPriceWithoutShipping()));
        binding.shippingPrice.setText(String.format("%s %s", getActivity().getResources().getString(2132018502), product.getShippingPrice()));
        binding.totalPrice.setText(String.format("%s %s", getActivity().getResources().getString(2132018502), totalPrice));

        // The isEmpty checks come first, so short-circuiting keeps parseInt from seeing an empty
        // string. For example, MRP "1200" with price "999" shows the discount block, but "999"
        // with "999" hides it. Non-numeric text makes parseInt throw NumberFormatException.
        if (!product.getMrp().isEmpty() && !product.getPrice().isEmpty() && Integer.parseInt(product.getMrp()) > Integer.parseInt(product.getPrice()) && Integer.parseInt(product.getMrp()) > 0 && Integer.parseInt(product.getPrice()) > 0) {
            binding.mrpLabel.setVisibility(View.VISIBLE);
            binding.mrp.setVisibility(View.VISIBLE);
            binding.discount.setVisibility(View.VISIBLE);

            StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
            // SPANNABLE makes getText return a Spannable, which the next line's cast needs. The
            // strike then covers the whole text, prefix included.
            binding.mrp.setText(String.format("%s %s", getActivity().getResources().getString(2132018502), product.getMrp()), TextView.BufferType.SPANNABLE);
            // The discount uses the price without shipping, while the condition above compares MRP
            // against the full price.
            binding.discount.setText(AppUtils.getDiscountText(product.getMrp(), product.getPriceWithoutShipping()));
            ((Spannable) binding.mrp.getText()).setSpan(strikethroughSpan, 0, binding.mrp.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            binding.mrp.setVisibility(View.GONE);
            binding.mrpLabel.setVisibility(View.GONE);
            binding.discount.setVisibility(View.GONE);
        }

        // Each listener gets this fragment and its own index: 0 for quantity, 1 for size, 2 for
        // colour.
        binding.quantitySpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 0));
        binding.sizeSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 1));
        binding.colorSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 2));
        binding.checkoutButton.setOnClickListener(this::proceedToCheckout);
    }

    /**
     * Builds a new item rather than changing product, so the untouched original can go to checkout
     * alongside it.
     */
    private void proceedToCheckout(View v) {
        ProductDataItem order = new ProductDataItem();
        Bundle bundle = new Bundle();

        // The plural colour and size fields carry the single chosen values, which stay null if
        // nothing set them.
        order.setColors(selectedColor);
        order.setSizes(selectedSize);
        order.setPrice(totalPrice);
        order.setInstallmentAmount(product.getInstallmentAmount());
        order.setId(product.getId());
        // The status field carries the quantity string, "1" by default.
        order.setStatus(totalQuantity);

        bundle.putSerializable("order", order);
        bundle.putSerializable("originalProduct", product);

        ProductCheckoutFragment fragment = new ProductCheckoutFragment();

        fragment.setArguments(bundle);

        FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
        // The container's contents are replaced without addToBackStack. commitAllowingStateLoss
        // lets this run after state is saved, at the risk of losing the change if the activity is
        // restored.
        supportFragmentManager.beginTransaction().replace(2131362794, fragment, null).commitAllowingStateLoss();
    }

    /**
     * The quantity arrives as an Object and is turned into text for both display and parsing. For
     * example, price "250" with quantity 3 gives totalPrice "750". Multiplication is plain int, so
     * it wraps past Integer.MAX_VALUE.
     */
    private void updateTotal(Object quantity) {
        binding.quantity.setText(String.valueOf(quantity));

        int priceInPaise = Integer.parseInt(product.getPrice());

        totalPrice = String.valueOf(Integer.parseInt(String.valueOf(quantity)) * priceInPaise);

        binding.totalPrice.setText(String.format("%s %s", getActivity().getResources().getString(2132018502), totalPrice));
    }

    /**
     * These static helpers write the private fields of the given instance for code outside it.
     */
    public static void setSelectedColor(ProductInfoFragment f, String string) {
        f.selectedColor = string;
    }

    public static void setSelectedSize(ProductInfoFragment f, String string) {
        f.selectedSize = string;
    }

    public static void setTotalQuantity(ProductInfoFragment f, String string) {
        f.totalQuantity = string;
    }

    /**
     * Recomputes and redisplays the total through the private updateTotal, so the binding must
     * already exist.
     */
    public static void refreshTotal(ProductInfoFragment f, Object quantity) {
        f.updateTotal(quantity);
    }
}
