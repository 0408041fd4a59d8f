/*
 * Collects a delivery address for one product order, checks its six-digit pin code against a
 * post-office lookup service, and passes a filled StoreOrderModel to the hosting StoreActivity's
 * payment dialog. onCreateView builds the binding and onViewCreated reads the "order" and
 * "originalProduct" arguments and attaches the two click listeners. A valid pin code click starts
 * a task on a new single-thread executor. hitApiWithoutRetrofit fetches the JSON off the main
 * thread and posts a PostOfficeResponseTask back to the UI thread, and parseResponse fills the
 * spinner from the shared postcode list. checkout() copies every input into fields, validates them
 * and then calls proceedToPayment, which reads those same fields.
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

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import app.binding.ProductPincodeCheckoutBinding;
import app.callback.ProductsView;
import app.network.ApiClient;
import compat.ContextCompatHelper;
import config.AppConfig;
import tasks.ContentsRefreshTask;

import com.tornevo.core.R;
import com.tornevo.core.activity.StoreActivity;
import com.tornevo.core.model.PostOffice;
import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.model.StoreOrderModel;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.viewmodel.StoreViewModel;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.json.JSONArray;

public class ProductPincodeCheckoutFragment extends CustomFragment implements ProductsView {
    private ProductPincodeCheckoutBinding binding;
    private Context context;
    /**
     * Filled from the inputs by checkout() on each checkout click, except post, which only setPost
     * writes and parseResponse resets to "" when a lookup fails; post stays null until first set,
     * which the COD validation tests for.
     */
    private String ph, ph2, post, city, state, careOf, pinCode, address, landMark, name;
    private StoreViewModel storeViewModel;
    private StoreOrderModel storeOrderModel;
    /**
     * The empty item is replaced in onViewCreated by the "order" argument, whose id, status and
     * price proceedToPayment copies into the order model.
     */
    private ProductDataItem originalProduct, order = new ProductDataItem();
    /**
     * Backs the spinner adapter; after a successful parse position 0 holds the "Post Office"
     * header and position n holds page.get(n-1).name, so two offices give three entries.
     */
    private final ArrayList<String> postcode = new ArrayList<>();
    /**
     * Holds the last status passed to pinCodeStatus.
     */
    private boolean isCheckout = false;

    // Entry points used by the listener and task classes of this screen
    public static void performPinCodeClick(ProductPincodeCheckoutFragment fragment, View view) {
        fragment.handlePinCodeClick(view);
    }

    public static void performPinCodeLookup(ProductPincodeCheckoutFragment fragment) {
        fragment.lookupPinCode();
    }

    public static void performCheckoutClick(ProductPincodeCheckoutFragment fragment, View view) {
        fragment.onCheckoutClick(view);
    }

    public static ProductPincodeCheckoutBinding getBinding(ProductPincodeCheckoutFragment fragment) {
        return fragment.binding;
    }

    /**
     * Returns null once onDetach has run, so callers running after detachment get no context.
     */
    public static Context getAttachedContext(ProductPincodeCheckoutFragment fragment) {
        return fragment.context;
    }

    /**
     * The value written here is what checkout validates as the post office and proceedToPayment
     * stores in the order.
     */
    public static void setPost(ProductPincodeCheckoutFragment fragment, String post) {
        fragment.post = post;
    }

    public static void deliverResponse(ProductPincodeCheckoutFragment fragment, String response) {
        fragment.parseResponse(response);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept only while attached; parseResponse, pinCodeStatus and hitApiWithoutRetrofit all use
        // this field rather than requireContext.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the root must be a RelativeLayout, because it is cast to one
        // before being stored in the binding.
        View view = inflater.inflate(2131558973, null, false);
        // Views not kept in the binding are only checked for presence
        findRequiredView(view, 2131361887);
        // Each lookup throws at once if its id is absent, so a layout missing any listed view
        // fails here instead of at a later click.
        ImageView firstImage = findRequiredView(view, 2131361888);
        RelativeLayout codLayout = findRequiredView(view, 2131362144);
        Button checkoutButton = findRequiredView(view, 2131362189);
        findRequiredView(view, 2131362201);
        ImageView secondImage = findRequiredView(view, 2131362202);
        ImageView thirdImage = findRequiredView(view, 2131362224);
        findRequiredView(view, 2131362762);
        findRequiredView(view, 2131362770);
        findRequiredView(view, 2131362771);
        findRequiredView(view, 2131362772);
        findRequiredView(view, 2131362773);
        findRequiredView(view, 2131363050);
        EditText landmarkInput = findRequiredView(view, 2131363051);
        ImageView fourthImage = findRequiredView(view, 2131363052);
        ImageView fifthImage = findRequiredView(view, 2131363606);
        ImageView sixthImage = findRequiredView(view, 2131363607);
        findRequiredView(view, 2131363617);
        ImageView seventhImage = findRequiredView(view, 2131363618);
        TextView pinCodeStatusText = findRequiredView(view, 2131363620);
        findRequiredView(view, 2131363652);
        ImageView eighthImage = findRequiredView(view, 2131363653);
        ImageView ninthImage = findRequiredView(view, 2131364191);
        EditText addressInput = findRequiredView(view, 2131364722);
        EditText careOfInput = findRequiredView(view, 2131364723);
        EditText cityInput = findRequiredView(view, 2131364724);
        ImageView tenthImage = findRequiredView(view, 2131364726);
        EditText nameInput = findRequiredView(view, 2131364731);
        EditText phoneInput = findRequiredView(view, 2131364732);
        EditText phone2Input = findRequiredView(view, 2131364733);
        EditText pinCodeInput = findRequiredView(view, 2131364734);
        Spinner postOfficeSpinner = findRequiredView(view, 2131364735);
        EditText stateInput = findRequiredView(view, 2131364736);
        TextView checkPinCodeText = findRequiredView(view, 2131364763);
        RelativeLayout root = (RelativeLayout) view;
        // The binding constructor takes its views by position, so this argument order must match
        // its parameter order exactly.
        binding = new ProductPincodeCheckoutBinding(checkoutButton, landmarkInput, addressInput, careOfInput,
                cityInput, nameInput, phoneInput, phone2Input, pinCodeInput, stateInput,
                firstImage, secondImage, thirdImage, fourthImage, fifthImage, sixthImage, seventhImage,
                eighthImage, ninthImage, tenthImage, root, codLayout, postOfficeSpinner,
                pinCodeStatusText, checkPinCodeText);
        return root;
    }

    /** Looks up a child of the layout and fails with its resource name when it is missing. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T findRequiredView(View root, int id) {
        View child = com.bumptech.glide.d_2.g(id, root);
        // getResourceName gives the package:type/entry form, which is appended to the message so
        // the missing view can be named.
        if (child == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return (T) child;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requires arguments holding ProductDataItem values under both keys; an absent "order"
        // leaves order null, and proceedToPayment reads it.
        order = (ProductDataItem) getArguments().get("order");
        originalProduct = (ProductDataItem) getArguments().get("originalProduct");
        storeViewModel = new ViewModelProvider(this).get(StoreViewModel.class);
        storeOrderModel = new StoreOrderModel();
        // Sets the default background that pinCodeStatus switches away from on success and
        // restores on failure.
        binding.checkoutButton.setBackground(ContextCompatHelper.getDrawable(context, R.drawable.button_drawable_theme));
        binding.checkPinCodeText.setOnClickListener(
                new CheckoutClickListener2(this, 0));
        binding.checkoutButton.setOnClickListener(
                new CheckoutClickListener2(this, 1));

        // The same AppConfig flag chooses the validation branch in checkout, so the COD layout and
        // the stricter field rules appear together.
        binding.codLayout.setVisibility(AppConfig.isCodEnabled() ? View.VISIBLE : View.GONE);

        // City and state cannot be typed; parseResponse clears them when a lookup fails.
        binding.cityInput.setEnabled(false);
        binding.stateInput.setEnabled(false);
    }

    private void checkout() {
        // Snapshots every input into fields before validating; proceedToPayment reads these
        // fields, so this copying must come first.
        ph = androidx.fragment.app.a_2.C(binding.phoneInput);
        ph2 = androidx.fragment.app.a_2.C(binding.phone2Input);
        careOf = androidx.fragment.app.a_2.C(binding.careOfInput);
        pinCode = androidx.fragment.app.a_2.C(binding.pinCodeInput);
        address = androidx.fragment.app.a_2.C(binding.addressInput);
        city = androidx.fragment.app.a_2.C(binding.cityInput);
        state = androidx.fragment.app.a_2.C(binding.stateInput);
        landMark = androidx.fragment.app.a_2.C(binding.landmarkInput);
        name = androidx.fragment.app.a_2.C(binding.nameInput);

        // Checks run in order and the first failure shows its Snackbar and stops; for example a
        // filled name with phone "98765" (five characters) stops at the phone message and never
        // checks the address.
        if (AppUtils.isInternetConnected(context)) {
            // The COD branch always requires careOf and a non-empty post, while the other branch
            // skips careOf and requires post or landmark only when their views are not GONE.
            if (AppConfig.isCodEnabled()) {
                if (name.equalsIgnoreCase("")) {
                    Snackbar.make(binding.root, getResources().getString(R.string.enterName), Snackbar.LENGTH_LONG).show();
                } else if (careOf.equalsIgnoreCase("")) {
                    Snackbar.make(binding.root, getResources().getString(R.string.careof), Snackbar.LENGTH_LONG).show();
                } else if (ph.length() < 10) {
                    Snackbar.make(binding.root, getResources().getString(R.string.enterPhone), Snackbar.LENGTH_LONG).show();
                } else if (!validateAddress()) {
                    Snackbar.make(binding.root, AppUtils.getStringById(R.string.enterAddress), Snackbar.LENGTH_LONG).show();
                } else if (post == null || post.equalsIgnoreCase("")) {
                    Snackbar.make(binding.root, getResources().getString(R.string.postalErrorNoChangeFound), Snackbar.LENGTH_LONG).show();
                } else if (city.equalsIgnoreCase("")) {
                    Snackbar.make(binding.root, getResources().getString(R.string.enterCity), Snackbar.LENGTH_LONG).show();
                } else if (state.equals("State")) {
                    Snackbar.make(binding.root, getResources().getString(R.string.enterRd), Snackbar.LENGTH_LONG).show();
                } else {
                    proceedToPayment();
                }
            } else {
                if (name.equalsIgnoreCase("")) {
                    Snackbar.make(binding.root, getResources().getString(R.string.enterName), Snackbar.LENGTH_LONG).show();
                } else if (ph.length() < 10) {
                    Snackbar.make(binding.root, getResources().getString(R.string.enterPhone), Snackbar.LENGTH_LONG).show();
                } else if (!validateAddress()) {
                    Snackbar.make(binding.root, AppUtils.getStringById(R.string.enterAddress), Snackbar.LENGTH_LONG).show();
                } else if (binding.postOfficeSpinner.getVisibility() != View.GONE && AppUtils.isNullOrEmpty(post)) {
                    Snackbar.make(binding.root, getResources().getString(R.string.postalErrorNoChangeFound), Snackbar.LENGTH_LONG).show();
                } else if (binding.landmarkInput.getVisibility() != View.GONE && AppUtils.isNullOrEmpty(landMark)) {
                    Snackbar.make(binding.root, getResources().getString(R.string.app_landMarkRequired), Snackbar.LENGTH_LONG).show();
                } else if (city.equalsIgnoreCase("")) {
                    Snackbar.make(binding.root, getResources().getString(R.string.enterCity), Snackbar.LENGTH_LONG).show();
                } else if (state.equals("State")) {
                    Snackbar.make(binding.root, getResources().getString(R.string.enterRd), Snackbar.LENGTH_LONG).show();
                } else {
                    proceedToPayment();
                }
            }
        } else {
            Snackbar.make(binding.root, getResources().getString(R.string.NoInternet), Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Must not run on the main thread, because getResponseCode and readLine block until the server
     * answers. Any exception ends the lookup with a short message when the fragment is attached.
     */
    private void hitApiWithoutRetrofit(String pincode) {
        // Offline, the toast is posted without the wait dialog ever being shown.
        if (AppUtils.isNetworkAvailable(context)) {
            // The pin code is appended directly to the base URL, so pin 123456 gives the base URL
            // followed by "123456".
            String apiUrl = ApiClient.getPinCodeUrl(context) + pincode;
            showPleaseWaitDialog();

            HttpURLConnection connection = null;
            try {
                URL url = new URL(apiUrl);
                // Firebase Performance wraps the connection so that this request is recorded with
                // the app's network traces.
                connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                connection.setRequestMethod("GET");

                // getResponseCode blocks until the server answers, which is why this method must
                // stay off the main thread.
                int responseCode = connection.getResponseCode();
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    StringBuilder response = new StringBuilder();

                    try (BufferedReader reader = new BufferedReader(
                            new InputStreamReader(connection.getInputStream()))) {
                        // Lines are joined without separators, which does not change a JSON body.
                        String line;
                        while ((line = reader.readLine()) != null) {
                            response.append(line);
                        }
                    }

                    // Parse the response and update the UI on the main thread
                    requireActivity().runOnUiThread(new PostOfficeResponseTask(this, response));
                } else {
                    connection.getResponseCode();
                }
            } catch (Exception e) {
                e.getMessage();
                showToastOnUiThread(R.string.NoInternet);
            } finally {
                // Runs on every path, including errors, so the connection is always released.
                if (connection != null) {
                    connection.disconnect();
                }
            }
        } else {
            showToastOnUiThread(R.string.NoInternet);
        }
    }

    private void showToastOnUiThread(int resId) {
        // getActivity is checked so a lookup finishing after detachment posts nothing; the lambda
        // closes the wait dialog before showing the toast.
        android.app.Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> {
                dismissPleaseWaitDialog();
                Toast.makeText(activity, resId, Toast.LENGTH_SHORT).show();
            });
        }
    }

    /**
     * Empties the list the adapter shares and removes the selection listener; notify runs only
     * when an ArrayAdapter is set, which first happens after a successful parse.
     */
    private void clearPostOffices() {
        postcode.clear();
        binding.postOfficeSpinner.setOnItemSelectedListener(null);
        if (binding.postOfficeSpinner.getAdapter() instanceof ArrayAdapter) {
            ((ArrayAdapter<?>) binding.postOfficeSpinner.getAdapter()).notifyDataSetChanged();
        }
    }

    private void lookupPinCode() {
        // Surrounding spaces are trimmed before the pin code is appended to the lookup URL.
        hitApiWithoutRetrofit(binding.pinCodeInput.getText().toString().trim());
    }

    private void handlePinCodeClick(View view){
        // Only the trimmed length is checked, so "12a456" also passes; each valid click creates a
        // new single-thread executor for the task.
        if (binding.pinCodeInput.getText().toString().trim().length() == 6) {
            Executors.newSingleThreadExecutor().execute(new ContentsRefreshTask(this, 16));
        } else {
            Snackbar.make(binding.root, "Enter Valid Pincode", Snackbar.LENGTH_LONG).show();
        }
    }

    private void onCheckoutClick(View view) {
        checkout();
    }

    /**
     * Expects a JSON array whose first object has a "PostOffice" array; Gson maps that array into
     * PostOffice objects through the TypeToken list type.
     */
    private void parseResponse(String s) {
        try {
            JSONArray jsonArray = new JSONArray(s);
            if (jsonArray.length() > 0 && jsonArray.getJSONObject(0).has("PostOffice")) {
                JSONArray dataArray = jsonArray.getJSONObject(0).getJSONArray("PostOffice");
                Type listType = new TypeToken<ArrayList<PostOffice>>() {}.getType();
                ArrayList<PostOffice> page = new Gson().fromJson(dataArray.toString(), listType);

                // Cleared before refilling so repeated lookups replace rather than append; the
                // header goes in first so real offices start at position 1.
                postcode.clear();
                postcode.add("Post Office");
                for (PostOffice p : page) {
                    postcode.add(p.name);
                }

                ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(
                        context, R.layout.spinneritem, postcode);
                spinnerArrayAdapter.setDropDownViewResource(R.layout.spinneritem);
                binding.postOfficeSpinner.setAdapter(spinnerArrayAdapter);
                // The listener is given the parsed page so that a selected spinner position can be
                // matched to its PostOffice.
                binding.postOfficeSpinner.setOnItemSelectedListener(
                        new ItemSelectedListener(3, this, page));
            } else {
                // An empty array or a missing key resets post, city and state, so a later checkout
                // stops at the post check until a new lookup succeeds.
                clearPostOffices();
                post = "";
                binding.cityInput.setText("");
                binding.stateInput.setText("");
                Toast.makeText(context, "No PostOffice Found", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Malformed JSON gets the same reset as an empty result but shows no toast.
            clearPostOffices();
            post = "";
            binding.cityInput.setText("");
            binding.stateInput.setText("");
            e.getMessage();
        }
    }

    private void proceedToPayment() {
        // Copies the snapshot taken by checkout(); color and size are always sent as empty
        // strings, and the quantity is taken from order.getStatus().
        storeOrderModel.setAddress(address);
        storeOrderModel.setLandmark(landMark);
        storeOrderModel.setPhone(ph);
        storeOrderModel.setPhone2(ph2);
        storeOrderModel.setCareOf(this.careOf);
        storeOrderModel.setPost(post);
        storeOrderModel.setCity(city);
        storeOrderModel.setColor("");
        storeOrderModel.setProductId(order.getId());
        storeOrderModel.setQuantity(order.getStatus());
        storeOrderModel.setState(this.state);
        storeOrderModel.setSize("");
        // loginManager comes from the CustomFragment superclass and supplies the user id and email
        // for the order.
        storeOrderModel.setUserId(loginManager.getUserId());
        storeOrderModel.setPinCode(pinCode);
        storeOrderModel.setEmail(loginManager.getEmail());
        storeOrderModel.setPrice(order.getPrice());
        storeOrderModel.setName(name);
        ((StoreActivity) getActivity()).showBottomPaymentDialog(
                storeOrderModel, Integer.parseInt(storeOrderModel.getProductId()), originalProduct);
    }

    private boolean validateAddress() {
        // Only emptiness is tested, so any non-empty address passes.
        return !address.equalsIgnoreCase("");
    }

    @Override
    public void kill() {
        // Finishes the whole host activity, not just this fragment.
        getActivity().finish();
    }

    @Override
    public void loadingData(boolean b) {
    }

    @Override
    public void setProducts(List<ProductDataItem> page) {
    }

    @Override
    public void pinCodeStatus(Boolean status, String message) {
        // A true status locks the pin code input so the checked code cannot change; a false status
        // leaves the input's enabled state as it was.
        isCheckout = status;

        if (status) {
            binding.pinCodeInput.setEnabled(false);
            binding.checkoutButton.setBackground(ContextCompatHelper.getDrawable(context,
                    R.drawable.black_selector_drawable));
            // A null or empty message hides the status text instead of showing a blank line;
            // otherwise the text is shown in green.
            if (!AppUtils.isNullOrEmpty(message)) {
                binding.pinCodeStatusText.setVisibility(View.VISIBLE);
                binding.pinCodeStatusText.setText(message);
                binding.pinCodeStatusText.setTextColor(ContextCompatHelper.getColor(context, R.color.green));
            } else {
                binding.pinCodeStatusText.setVisibility(View.GONE);
            }
        } else {
            // Restores the default background set in onViewCreated, and any non-empty message is
            // shown in red.
            binding.checkoutButton.setBackground(ContextCompatHelper.getDrawable(context, R.drawable.button_drawable_theme));
            if (!AppUtils.isNullOrEmpty(message)) {
                binding.pinCodeStatusText.setVisibility(View.VISIBLE);
                binding.pinCodeStatusText.setText(message);
                binding.pinCodeStatusText.setTextColor(ContextCompatHelper.getColor(context, R.color.red));
            } else {
                binding.pinCodeStatusText.setVisibility(View.GONE);
            }
        }
    }

}
