/*
 * Collects a delivery address for one store product, checks it, and hands an order to the host
 * StoreActivity for payment. onCreateView binds the layout by hand, and onViewCreated reads the
 * "order" and "originalProduct" arguments, fills the state spinner and wires both buttons through
 * CheckoutClickListener. The pincode button sends a six-character pincode to StoreViewModel,
 * passing this fragment as the ProductsView callback, and pinCodeStatus records the result in
 * isCheckout. The checkout button runs checkout only after a successful verification. checkout
 * validates the fields in a fixed order and, if all pass, proceedToPayment fills a StoreOrderModel
 * and opens the payment dialog.
 */
package com.tornevo.core.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import app.binding.ProductCheckoutBinding;
import app.callback.ProductsView;

import com.tornevo.core.R;
import com.tornevo.core.activity.StoreActivity;
import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.model.StoreOrderModel;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.viewmodel.StoreViewModel;
import com.google.android.material.snackbar.Snackbar;

import compat.ContextCompatHelper;
import config.AppConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProductCheckoutFragment extends CustomFragment implements ProductsView {

    /**
     * Replaced in onViewCreated by the "order" argument; its id, status and price feed the order
     * model.
     */
    private ProductDataItem order = new ProductDataItem();
    private StoreViewModel storeViewModel;
    /**
     * Set in onAttach and cleared in onDetach, so it is null whenever the fragment is not
     * attached.
     */
    private Context context;
    private ProductCheckoutBinding binding;

    /**
     * Created anew in each onViewCreated and filled only by proceedToPayment.
     */
    private StoreOrderModel storeOrderModel;

    /**
     * A snapshot of the form inputs, refreshed at the start of each checkout call.
     */
    private String phone, phone2, pinCode;
    /**
     * state is written only through accessSetState, not by checkout, so it keeps the last stored
     * spinner value across checkout attempts.
     */
    private String careOf, post, landMark, name, address, city, state;

    /**
     * Final and owned by the fragment, so it outlives the view; onViewCreated clears it before
     * refilling.
     */
    private final ArrayList<String> stateList = new ArrayList<>();

    /**
     * Gate for checkout: it is set only in pinCodeStatus and stays false until a pincode passes
     * verification.
     */
    private boolean isCheckout = false;

    private ProductDataItem originalProduct;

    // Accessors used by the listener classes of this fragment
    public static void accessCheckoutClick(ProductCheckoutFragment fragment, View view) {
        fragment.invokeCheckoutClick(view);
    }

    public static void accessPincodeVerify(ProductCheckoutFragment fragment, View view) {
        fragment.invokePincodeVerify(view);
    }

    public static Context accessContext(ProductCheckoutFragment fragment) {
        return fragment.context;
    }

    public static void accessSetState(ProductCheckoutFragment fragment, String state) {
        fragment.state = state;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.context = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No parent is passed, so the root comes back unattached and layout parameters on its root
        // element are not applied against a container; the fragment manager adds it later.
        View view = inflater.inflate(2131558977, null, false);
        // missingId is updated before each lookup, so when a lookup yields null it names the view
        // that was not found.
        int missingId = 2131361887;
        // Every view of the layout must be present; the first missing one aborts the binding
        missing:
        {
            // Lookups whose result is only tested are views the layout must contain but which the
            // binding does not receive.
            if (com.bumptech.glide.d_2.g(missingId, view) == null) break missing;
            missingId = 2131361888;
            ImageView image1 = (ImageView) com.bumptech.glide.d_2.g(missingId, view);
            if (image1 == null) break missing;
            missingId = 2131362144;
            RelativeLayout layout = (RelativeLayout) com.bumptech.glide.d_2.g(missingId, view);
            if (layout == null) break missing;
            missingId = 2131362189;
            Button button = (Button) com.bumptech.glide.d_2.g(missingId, view);
            if (button == null) break missing;
            missingId = 2131362201;
            if (com.bumptech.glide.d_2.g(missingId, view) == null) break missing;
            missingId = 2131362202;
            ImageView image2 = (ImageView) com.bumptech.glide.d_2.g(missingId, view);
            if (image2 == null) break missing;
            missingId = 2131362224;
            ImageView image3 = (ImageView) com.bumptech.glide.d_2.g(missingId, view);
            if (image3 == null) break missing;
            missingId = 2131362762;
            if (com.bumptech.glide.d_2.g(missingId, view) == null) break missing;
            missingId = 2131362770;
            if (com.bumptech.glide.d_2.g(missingId, view) == null) break missing;
            missingId = 2131362771;
            if (com.bumptech.glide.d_2.g(missingId, view) == null) break missing;
            missingId = 2131362772;
            if (com.bumptech.glide.d_2.g(missingId, view) == null) break missing;
            missingId = 2131362773;
            if (com.bumptech.glide.d_2.g(missingId, view) == null) break missing;
            missingId = 2131363050;
            if (com.bumptech.glide.d_2.g(missingId, view) == null) break missing;
            missingId = 2131363051;
            EditText input1 = (EditText) com.bumptech.glide.d_2.g(missingId, view);
            if (input1 == null) break missing;
            missingId = 2131363052;
            ImageView image4 = (ImageView) com.bumptech.glide.d_2.g(missingId, view);
            if (image4 == null) break missing;
            missingId = 2131363606;
            ImageView image5 = (ImageView) com.bumptech.glide.d_2.g(missingId, view);
            if (image5 == null) break missing;
            missingId = 2131363607;
            ImageView image6 = (ImageView) com.bumptech.glide.d_2.g(missingId, view);
            if (image6 == null) break missing;
            missingId = 2131363617;
            if (com.bumptech.glide.d_2.g(missingId, view) == null) break missing;
            missingId = 2131363618;
            ImageView image7 = (ImageView) com.bumptech.glide.d_2.g(missingId, view);
            if (image7 == null) break missing;
            missingId = 2131363620;
            TextView label1 = (TextView) com.bumptech.glide.d_2.g(missingId, view);
            if (label1 == null) break missing;
            missingId = 2131363652;
            if (com.bumptech.glide.d_2.g(missingId, view) == null) break missing;
            missingId = 2131363653;
            ImageView image8 = (ImageView) com.bumptech.glide.d_2.g(missingId, view);
            if (image8 == null) break missing;
            missingId = 2131364191;
            ImageView image9 = (ImageView) com.bumptech.glide.d_2.g(missingId, view);
            if (image9 == null) break missing;
            missingId = 2131364722;
            EditText input2 = (EditText) com.bumptech.glide.d_2.g(missingId, view);
            if (input2 == null) break missing;
            missingId = 2131364723;
            EditText input3 = (EditText) com.bumptech.glide.d_2.g(missingId, view);
            if (input3 == null) break missing;
            missingId = 2131364724;
            EditText input4 = (EditText) com.bumptech.glide.d_2.g(missingId, view);
            if (input4 == null) break missing;
            missingId = 2131364726;
            ImageView image10 = (ImageView) com.bumptech.glide.d_2.g(missingId, view);
            if (image10 == null) break missing;
            missingId = 2131364731;
            EditText input5 = (EditText) com.bumptech.glide.d_2.g(missingId, view);
            if (input5 == null) break missing;
            missingId = 2131364732;
            EditText input6 = (EditText) com.bumptech.glide.d_2.g(missingId, view);
            if (input6 == null) break missing;
            missingId = 2131364733;
            EditText input7 = (EditText) com.bumptech.glide.d_2.g(missingId, view);
            if (input7 == null) break missing;
            missingId = 2131364734;
            EditText input8 = (EditText) com.bumptech.glide.d_2.g(missingId, view);
            if (input8 == null) break missing;
            missingId = 2131364735;
            EditText input9 = (EditText) com.bumptech.glide.d_2.g(missingId, view);
            if (input9 == null) break missing;
            missingId = 2131364736;
            Spinner spinner = (Spinner) com.bumptech.glide.d_2.g(missingId, view);
            if (spinner == null) break missing;
            missingId = 2131364763;
            TextView label2 = (TextView) com.bumptech.glide.d_2.g(missingId, view);
            if (label2 == null) break missing;

            // The inflated root must itself be a RelativeLayout, or this cast throws
            // ClassCastException.
            RelativeLayout rootLayout = (RelativeLayout) view;
            // Arguments are positional; if lookups are added or reordered, this argument order
            // must still match the constructor.
            binding = new ProductCheckoutBinding(button, input1, input2, input3, input4, input5, input6,
                    input7, input8, input9, image1, image2, image3, image4, image5, image6, image7,
                    image8, image9, image10, rootLayout, layout, spinner, label1, label2);
            return rootLayout;
        }
        // Reached only through a break; getResourceName itself throws Resources.NotFoundException
        // if the id is unknown to the resources.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The arguments must be non-null and carry "order", because proceedToPayment reads its id,
        // status and price; "originalProduct" is only passed on to the payment dialog.
        order = (ProductDataItem) getArguments().get("order");
        originalProduct = (ProductDataItem) getArguments().get("originalProduct");
        // Scoped to this fragment, so the view model lives as long as the fragment rather than the
        // activity.
        storeViewModel = new ViewModelProvider(this).get(StoreViewModel.class);
        storeOrderModel = new StoreOrderModel();


        //Setting up the data in the spinner
        stateList.clear();
        // Index 0 holds the "State" sentinel, and checkout rejects the order while state still
        // equals it. The clear above matters because stateList outlives the view: without it, a
        // recreated view would list every state twice.
        stateList.add("State");
        String[] stateArray = getResources().getStringArray(R.array.indian_states);
        stateList.addAll(Arrays.asList(stateArray));
        ArrayAdapter<String> ad = new StateSpinnerAdapter(this, context, stateList, 2);
        ad.setDropDownViewResource(R.layout.state_dropdown_item);
        binding.stateSpinner.setAdapter(ad);  //Setting up the adapter
        binding.stateSpinner.setOnItemSelectedListener(new StateSelectListener(this, 4));

        // This background marks the unverified state; pinCodeStatus switches it to bg_gradient on
        // success and back on failure.
        binding.checkoutButton.setBackground(ContextCompatHelper.getDrawable(context, R.drawable.bg_gradient_2));


        binding.verifyPincodeButton.setOnClickListener(new CheckoutClickListener(this, 0)); //Pincode verification
        binding.checkoutButton.setOnClickListener(new CheckoutClickListener(this, 1)); //Checkout Click


        // The care-of field's visibility follows the same flag that picks the validation branch in
        // checkout.
        binding.careOfLayout.setVisibility(AppConfig.isCareOfEnabled()? View.VISIBLE: View.GONE);
    }

    private void invokePincodeVerify(View view) {
        // The check uses the trimmed text, so " 560001 " passes. Only the length is tested, so
        // "12345" (5) and "1234567" (7) get the snackbar.
        String pincodeText = binding.pincodeInput.getText().toString().trim();
        if(pincodeText.length() == 6) {
            // The result comes back through pinCodeStatus on this fragment, which is passed as the
            // callback.
            storeViewModel.verifyPincode(binding.pincodeInput.getText().toString().trim(), this);
        } else {
            Snackbar.make(binding.snackbarView, "Enter Valid Pincode", Snackbar.LENGTH_LONG).show();
        }

    }

    private void invokeCheckoutClick(View view) {
        // isCheckout turns true only in pinCodeStatus, so checkout cannot run before a successful
        // verification.
        if(isCheckout) {
            checkout();
        } else {
            Toast.makeText(context, "Verify Pincode Before Proceeding", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void loadingData(boolean value) {

    }

    @Override
    public void setProducts(List<ProductDataItem> productDataItemList) {

    }

    @Override
    public void kill() {
        // Finishes the whole host activity, not just this fragment; getActivity() returns null
        // once the fragment is detached.
        getActivity().finish();
    }


    private void checkout() {
        // All fields are re-read on every tap, so edits made after a failed attempt are picked up;
        // phone2 is read but never validated.
        phone = androidx.fragment.app.a_2.C(binding.phoneInput);  //Phone
        phone2 = androidx.fragment.app.a_2.C(binding.phone2Input); //Alternate Phone
        careOf = androidx.fragment.app.a_2.C(binding.careOfInput);  //Care of
        post = androidx.fragment.app.a_2.C(binding.postInput); //Post Office
        pinCode = androidx.fragment.app.a_2.C(binding.pincodeInput); //Pincode
        address = androidx.fragment.app.a_2.C(binding.addressInput);  //Address
        city = androidx.fragment.app.a_2.C(binding.cityInput);   //City
        landMark = androidx.fragment.app.a_2.C(binding.landmarkInput);  //Landmark
        name = androidx.fragment.app.a_2.C(binding.nameInput);


        // The order of the checks decides which single message appears: the first failing rule
        // shows its snackbar and nothing is submitted.
        if (AppUtils.isInternetConnected(context)) { //Check INTERNET connection
            // The care-of branch checks name, care of, phone, address, city and state, and skips
            // the post and landmark checks.
            if(AppConfig.isCareOfEnabled()) {
                if (!name.equalsIgnoreCase("")) { //Check FIRST NAME
                    if (!careOf.equalsIgnoreCase("")) {  //Check CARE OF
                        // Only the length is checked: "98765" (5) fails, while any value of 10 or
                        // more characters passes.
                        if (phone.length() >= 10) {
                            if (validateAddress()) {
                                if (!city.equalsIgnoreCase("")) {   //Check TOWN CITY
                                    // state is compared with the "State" sentinel placed at index
                                    // 0 of the spinner list.
                                    if (!state.equals("State")) { //check STATE
                                        proceedToPayment();
                                    } else {
                                        Snackbar.make(binding.snackbarView, getResources().getString(R.string.state_not_selected), Snackbar.LENGTH_LONG).show();
                                    }
                                } else {
                                    Snackbar.make(binding.snackbarView, getResources().getString(R.string.city_check), Snackbar.LENGTH_LONG).show();
                                }
                            } else {
                                Snackbar.make(binding.snackbarView, AppUtils.getString(R.string.address1), Snackbar.LENGTH_LONG).show();
                            }
                        } else {
                            Snackbar.make(binding.snackbarView, getResources().getString(R.string.phoneerrormsg), Snackbar.LENGTH_LONG).show();
                        }
                    } else {
                        Snackbar.make(binding.snackbarView, getResources().getString(R.string.care_of_error), Snackbar.LENGTH_LONG).show();
                    }
                } else {
                    Snackbar.make(binding.snackbarView, getResources().getString(R.string.first_name_error_blank), Snackbar.LENGTH_LONG).show();
                }
            } else {
                // Without care of, post and landmark are required only while their inputs are
                // visible.
                if (!name.equalsIgnoreCase("")) { //Check FIRST NAME
                    //Phone 1st
                    if (phone.length() >= 10) {
                        //Address
                        if (validateAddress()) {
                            // A visible but empty post field stops checkout here with its own
                            // message, before city and state are checked.
                            if (binding.postInput.getVisibility() != View.GONE) {
                                if (AppUtils.isEmpty(post)) {
                                    Snackbar.make(binding.snackbarView, getResources().getString(R.string.post_error), Snackbar.LENGTH_LONG).show();
                                    return;
                                }
                            }
                            if (binding.landmarkInput.getVisibility() != View.GONE) {
                                if (AppUtils.isEmpty(landMark)) {
                                    Snackbar.make(binding.snackbarView, getResources().getString(R.string.landak_error), Snackbar.LENGTH_LONG).show();
                                    return;
                                }
                            }


                            //Check TOWN CITY && State
                            if (!city.equalsIgnoreCase("")) {
                                if (!state.equals("State")) {
                                    //Proceed to Payment
                                    proceedToPayment();
                                } else {
                                    Snackbar.make(binding.snackbarView, getResources().getString(R.string.state_not_selected), Snackbar.LENGTH_LONG).show();
                                }
                            } else {
                                Snackbar.make(binding.snackbarView, getResources().getString(R.string.city_check), Snackbar.LENGTH_LONG).show();
                            }
                        } else {
                            Snackbar.make(binding.snackbarView, AppUtils.getString(R.string.address1), Snackbar.LENGTH_LONG).show();
                        }
                    } else {
                        Snackbar.make(binding.snackbarView, getResources().getString(R.string.phoneerrormsg), Snackbar.LENGTH_LONG).show();
                    }

                } else {
                    Snackbar.make(binding.snackbarView, getResources().getString(R.string.first_name_error_blank), Snackbar.LENGTH_LONG).show();
                }
            }

        } else {
            Snackbar.make(binding.snackbarView, getResources().getString(R.string.internet_error_string), Snackbar.LENGTH_LONG).show();
        }


    }

    private void proceedToPayment() {
        //Pass the data to the Prepayment StoreOrderModel
        storeOrderModel.setAddress(address);
        storeOrderModel.setLandmark(landMark);
        storeOrderModel.setPhone(phone); //Set Contact
        storeOrderModel.setPhone2(phone2);  //Set Alt Contact
        storeOrderModel.setCareOf(careOf); //Set CO
        storeOrderModel.setPost(post);  //Set Post
        storeOrderModel.setCity(city);  //Set CITY
        // Colour and size are sent as empty strings, since this form does not collect them.
        storeOrderModel.setColor(""); // Set Color
        storeOrderModel.setProductId(order.getId()); //Set Product ID
        // The quantity field is filled from the order's getStatus value.
        storeOrderModel.setQuantity(order.getStatus()); //Set Quantity
        storeOrderModel.setState(state); //Set State
        storeOrderModel.setSize(""); //Set Size
        // The user id and email come from loginManager, not from the form.
        storeOrderModel.setUserId(loginManager.getUserId()); //Set User ID
        storeOrderModel.setPinCode(pinCode);  //Set Pincode
        storeOrderModel.setEmail(loginManager.getEmail());  //Set Email
        storeOrderModel.setPrice(order.getPrice()); //Set Price
        storeOrderModel.setName(name);  //Set Name

        // The host must be a StoreActivity, or this cast throws ClassCastException.
        StoreActivity activity = (StoreActivity) getActivity();
        // The product id must be a decimal integer string, or parseInt throws
        // NumberFormatException before the dialog opens.
        activity.showBottomPaymentDialog(storeOrderModel, Integer.parseInt(storeOrderModel.getProductId()), originalProduct);

    }


    @Override
    public void pinCodeStatus(Boolean pinStatus, String error) {
        // Stored before the UI update, so the checkout gate reflects this result whether or not a
        // message follows.
        isCheckout = pinStatus;
        if(pinStatus) {
            // Locking the input keeps the verified pincode from changing before checkout re-reads
            // it.
            binding.pincodeInput.setEnabled(false);
            binding.checkoutButton.setBackground(ContextCompatHelper.getDrawable(requireContext(), R.drawable.bg_gradient));
            // On success a non-empty message is shown in green, and an empty one hides the status
            // line.
            if(!AppUtils.isEmpty(error)) {
                binding.pincodeStatusText.setVisibility(View.VISIBLE);
                binding.pincodeStatusText.setText(error);
                binding.pincodeStatusText.setTextColor(ContextCompatHelper.getColor(requireContext(), R.color.green_900));
            } else {
                binding.pincodeStatusText.setVisibility(View.GONE);
            }
        } else {
            // On failure the input stays editable and the button returns to its unverified
            // background; a non-empty message is shown in red.
            binding.checkoutButton.setBackground(ContextCompatHelper.getDrawable(requireContext(), R.drawable.bg_gradient_2));
            if(!AppUtils.isEmpty(error)) {
                binding.pincodeStatusText.setVisibility(View.VISIBLE);
                binding.pincodeStatusText.setText(error);
                binding.pincodeStatusText.setTextColor(ContextCompatHelper.getColor(requireContext(), R.color.red_forget));
            } else {
                binding.pincodeStatusText.setVisibility(View.GONE);
            }
        }
    }

    //Validation
    private boolean validateAddress() {
        // The address is valid whenever it is non-empty; no other rule is applied.
        return !address.equalsIgnoreCase("");
    }
}
