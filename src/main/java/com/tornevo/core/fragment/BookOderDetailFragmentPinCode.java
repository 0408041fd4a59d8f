/*
 * Collects a delivery address for an order, checks it, and hands it to the hosting activity's
 * payment dialog. onCreateView finds every view, builds the binding and reads the arguments.
 * onViewCreated creates the order model and view model and wires the buttons, so both must run
 * before checkout can work. The pin code button starts a lookup on a single background thread: an
 * HTTP GET whose JSON reply becomes a list of post office names for the spinner, with every UI
 * change sent back to the main thread. Checkout snapshots the fields, stops at the first failed
 * rule with a snackbar, and otherwise fills the order, stores it in the view model and picks the
 * payment call by the "activity" argument.
 */
package com.tornevo.core.fragment;

import com.tornevo.core.R;
import android.app.Activity;
import android.os.Bundle;
import android.text.InputFilter;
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

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;
import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.activity.BookOrderDetailActivity;
import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.CourseDetailActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.FitAppSliderCourseActivity;
import com.tornevo.core.activity.FolderCourseDetailActivity;
import com.tornevo.core.activity.FolderNewCourseDetailActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PostOffice;
import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.model.StoreOrderModel;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.viewmodel.StoreViewModel;
import com.bumptech.glide.d_2;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.callback.ProductsView;
import app.network.ApiClient;
import compat.ContextCompatHelper;
import config.AppConfig;
import app.binding.FragmentPinCodeBinding;
import logging.DebugLog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;

/**
 * Implements ProductsView so that pin code status can be reported through pinCodeStatus; the other
 * three callbacks have empty bodies.
 */
public class BookOderDetailFragmentPinCode extends CustomFragment implements ProductsView {
    /**
     * Name of the chosen post office. It is written through setPost and set to "" by parseResponse
     * when a lookup yields no usable list. Checkout requires it only while the post office spinner
     * is visible.
     */
    private String post;
    /**
     * Fragment arguments, read in onCreateView rather than onCreate. Checkout reads "activity",
     * "courseModel" and "fromCart" from this bundle, so checkout depends on onCreateView having
     * run.
     */
    private Bundle args;
    private StoreViewModel storeViewModel;
    /**
     * Created fresh in onViewCreated. Each checkout overwrites every field it sets, so a second
     * attempt after fixing an error reuses the same object.
     */
    private StoreOrderModel storeOrderModel;
    private FragmentPinCodeBinding binding;
    /**
     * Holds the last status passed to pinCodeStatus.
     */
    private boolean isCheckout = false;
    /**
     * Backing list for the spinner's ArrayAdapter. The adapter keeps this same list, so clearing
     * it and notifying the adapter empties the spinner without a new adapter.
     */
    private final ArrayList<String> postcode = new ArrayList<>();
    /**
     * One thread, so lookups queued by repeated taps run one after another, never at the same
     * time; it is shut down in onDestroy.
     */
    private final ExecutorService executorService = Executors.newSingleThreadExecutor();
    /**
     * Snapshot of the form taken at the start of each checkout; the checks and the order model
     * both read these fields rather than the views.
     */
    private String ph, ph2, careOf, pinCode, address, state, city, landMark, name;

    // Access for the listener classes of this screen.
    public static FragmentPinCodeBinding getBinding(BookOderDetailFragmentPinCode fragment) {
        return fragment.binding;
    }

    /**
     * Stores the post office picked in the spinner; checkout copies it into the order unchanged.
     */
    public static void setPost(BookOderDetailFragmentPinCode fragment, String post) {
        fragment.post = post;
    }

    /**
     * Checks run in a fixed order, and the first that fails shows its message and ends the call.
     * For example, with a connection and an empty name, only the name message appears, whatever
     * else is wrong. Care-of, second phone, landmark and post office are checked only while their
     * views are not GONE.
     */
    private void checkout() {
        // Every field is read through a_2.C before any check, so the checks and the stored order
        // use the same values.
        ph = a_2.C(binding.phoneInput);
        ph2 = a_2.C(binding.phone2Input);
        careOf = a_2.C(binding.careOfInput);
        pinCode = a_2.C(binding.pinCodeInput);
        address = a_2.C(binding.addressInput);
        state = a_2.C(binding.stateInput);
        city = a_2.C(binding.cityInput);
        landMark = a_2.C(binding.landMarkInput);
        name = a_2.C(binding.nameInput);
        // Connectivity is tested first, so no field message is shown while offline.
        if (!AppUtils.isInternetConnected(context)) {
            Snackbar.make(binding.rootLayout, getResources().getString(2132018183), 0).show();
        } else if (name.equalsIgnoreCase("")) {
            Snackbar.make(binding.rootLayout, getResources().getString(2132017607), 0).show();
        } else if (careOf.equalsIgnoreCase("") && binding.careOfInput.getVisibility() != View.GONE) {
            Snackbar.make(binding.rootLayout, getResources().getString(2132018338), 0).show();
        } else if (!AppUtils.isPhoneNumber(ph)) {
            Snackbar.make(binding.rootLayout, getResources().getString(2132018341), 0).show();
        } else if (!AppUtils.isPhoneNumber(ph2) && binding.phone2Input.getVisibility() != View.GONE) {
            Snackbar.make(binding.rootLayout, getResources().getString(2132018337), 0).show();
        } else if (!validateAddress()) {
            Snackbar.make(binding.rootLayout, AppUtils.getString(2132018336), 0).show();
        } else if ((post == null || post.equalsIgnoreCase("")) && binding.postOfficeSpinner.getVisibility() != View.GONE) {
            Snackbar.make(binding.rootLayout, getResources().getString(2132018343), 0).show();
        } else if (!AppUtils.isValidEmail(loginManager.getEmail().trim())) {
            Snackbar.make(binding.rootLayout, getResources().getString(2132018339), 0).show();
        } else if (city.equalsIgnoreCase("")) {
            Snackbar.make(binding.rootLayout, getResources().getString(2132017860), 0).show();
        } else if(landMark.equalsIgnoreCase("") && binding.landMarkLayout.getVisibility() != View.GONE) {
            Snackbar.make(binding.rootLayout, getResources().getString(2132017864), 0).show();
        } else if (state.equals("State")) {
            Snackbar.make(binding.rootLayout, getResources().getString(2132018353), 0).show();
        } else {
            // Reached only when every check passed. The order gets the snapshot plus fixed values:
            // empty color and size and a quantity of "1".
            storeOrderModel.setName(name);
            storeOrderModel.setAddress(address);
            storeOrderModel.setLandmark(landMark);
            storeOrderModel.setPhone(ph);
            storeOrderModel.setPhone2(ph2);
            storeOrderModel.setCareOf(careOf);
            storeOrderModel.setPost(post);
            storeOrderModel.setCity(city);
            storeOrderModel.setColor("");
            storeOrderModel.setSize("");
            storeOrderModel.setState(state);
            storeOrderModel.setQuantity("1");
            storeOrderModel.setUserId(loginManager.getUserId());
            storeOrderModel.setPinCode(pinCode);
            storeOrderModel.setEmail(loginManager.getEmail());
            storeOrderModel.toString();
            DebugLog.log();
            // The order is stored in the view model before the payment-disabled check, so it is
            // saved even when the method returns at the toast below.
            storeViewModel.setSelectedBookUserModel(storeOrderModel);
            // The value must be present, since a switch on a null String throws
            // NullPointerException; names not listed fall through to default.
            String activityName = args.getString("activity");
            DebugLog.log();
            CourseModel courseModel = (CourseModel) args.getSerializable("courseModel");
            // With payment disabled, the user sees a toast and the fragment stays open with its
            // input kept.
            if (AppConfig.isPaymentDisabled()) {
                Toast.makeText(context, "This option isn't available", Toast.LENGTH_SHORT).show();
                return;
            }

            // Each case casts the host to the activity its name gives, so the argument must match
            // the real host or the cast throws ClassCastException. Three cases leave this fragment
            // in place after opening the dialog; the others remove it.
            switch (activityName) {
                case "FolderCourseDetailActivity":
                    ((FolderCourseDetailActivity) requireActivity()).showBottomPaymentDialog(courseModel, storeOrderModel);
                    break;

                case "BookOrderDetailActivity":
                    ((BookOrderDetailActivity) requireActivity()).showBottomPaymentDialog(courseModel, storeOrderModel, args.getBoolean("fromCart"));
                    break;

                case "CourseDetailActivity": {
                    ((CourseDetailActivity) requireActivity()).showBottomPaymentDialog(0, 1, storeOrderModel);
                    FragmentManager supportFragmentManager = requireActivity().getSupportFragmentManager();
                    // commitAllowingStateLoss lets the removal go through even after the activity
                    // saved its state; the removal can then be lost if that saved state is
                    // restored.
                    supportFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss();
                    break;
                }

                case "FitAppSliderCourseActivity": {
                    // This branch passes no StoreOrderModel to the activity. The price data comes
                    // from the course model, so "courseModel" must be in the arguments here.
                    PaymentDetailsModel model = new PaymentDetailsModel(courseModel.getPriceKicker(), courseModel.getPriceWithoutGst(), courseModel.getUhsPrice(), courseModel.getCourseThumbnail(), 1, null, null, null);
                    ((FitAppSliderCourseActivity)requireActivity()).showBottomPaymentDialog(Integer.parseInt(courseModel.getId()), 1, courseModel.getCourseName(), Integer.parseInt(AppUtils.getCourseAmount(courseModel)), 0, 1, model);
                    FragmentManager supportFragmentManager = requireActivity().getSupportFragmentManager();
                    supportFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss();
                    break;
                }

                case "ExampurStyleCourseActivity": {
                    ((ExampurStyleCourseActivity) requireActivity()).showBottomPaymentDialog(courseModel, 0, 1, storeOrderModel);
                    FragmentManager supportFragmentManager = requireActivity().getSupportFragmentManager();
                    supportFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss();
                    break;
                }

                case "CourseActivity": {
                    ((CourseActivity) requireActivity()).showBottomPaymentDialog(courseModel, 0, 1, storeOrderModel);
                    FragmentManager supportFragmentManager = requireActivity().getSupportFragmentManager();
                    supportFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss();
                    break;
                }

                case "FolderNewCourseDetailActivity":
                    ((FolderNewCourseDetailActivity) requireActivity()).showBottomPaymentDialog(courseModel, storeOrderModel);
                    break;

                case "CategorizedCourseActivity": {
                    ((CategorizedCourseActivity) requireActivity()).showBottomPaymentDialog(courseModel, 0, 1, storeOrderModel);
                    FragmentManager supportFragmentManager = requireActivity().getSupportFragmentManager();
                    supportFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss();
                    break;
                }

                case "MainActivity": {
                    ((MainActivity) requireActivity()).showBottomPaymentDialog(courseModel, 0, 1, storeOrderModel);
                    FragmentManager supportFragmentManager = requireActivity().getSupportFragmentManager();
                    supportFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss();
                    break;
                }

                // Any unlisted name lands here, and the host is assumed to be
                // SliderCourseActivity; showMainLayout runs before the fragment is removed.
                default: {
                    ((SliderCourseActivity) requireActivity()).showBottomPaymentDialog(0, 1, storeOrderModel);
                    ((SliderCourseActivity) requireActivity()).showMainLayout();
                    FragmentManager supportFragmentManager = Objects.requireNonNull((SliderCourseActivity) requireActivity()).getSupportFragmentManager();
                    supportFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss();
                    break;
                }
            }
        }
    }

    /**
     * Runs on the executor thread. A 200 reply goes to handleApiResponse, any other status to
     * showApiFailure and any exception to showApiError. Each is posted to the main thread, and
     * each dismisses the wait dialog shown before the request.
     */
    private void hitApiWithoutRetrofit(String pincode) {
        // The activity is taken once, so a lookup that starts after the screen has gone does nothing.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Offline returns before the wait dialog is shown, so this path needs no dismiss.
        if (!AppUtils.isNetworkAvailable()) {
            activity.runOnUiThread(() -> {
                showNoNetworkToast();
            });
            return;
        }
        activity.runOnUiThread(() -> showPleaseWaitDialog());
        HttpURLConnection connection = null;
        try {
            // The pin code is appended to the base URL as is; lookupPinCode has already trimmed
            // it.
            String urlString = ApiClient.getPinCodeUrl(context) + pincode;
            URL url = new URL(urlString);
            // Wrapped with the Firebase Performance library's instrumentation; the result still
            // has to be cast to HttpURLConnection.
            connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            connection.setRequestMethod("GET");
            // Connecting and reading each give up after 10000 ms. A stalled server then ends in
            // the exception path instead of holding the single executor thread.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // getResponseCode sends the request. Any status but 200, for example 404, reaches
            // showApiFailure with that number.
            int responseCode = connection.getResponseCode();

            if (responseCode == HttpURLConnection.HTTP_OK) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                StringBuilder response = new StringBuilder();
                String line;
                // Lines are joined without separators, which keeps JSON valid because line breaks
                // between its tokens are only whitespace.
                while ((line = reader.readLine()) != null) {
                    response.append(line);
                }
                reader.close();
                // Copied into an effectively final local so the lambda can capture it.
                String responseStr = response.toString();
                activity.runOnUiThread(() -> {
                    handleApiResponse(responseStr);
                });

            } else {
                activity.runOnUiThread(() -> {
                    showApiFailure(responseCode);
                });
            }

        } catch (Exception e) {
            e.getMessage();
            activity.runOnUiThread(() -> {
                showApiError(e);
            });
        } finally {
            // connection is null only if building the URL or opening it failed first; otherwise it
            // is disconnected on every outcome.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Runs on the main thread, posted by the lookup.
     */
    private void showNoNetworkToast() {
        Toast.makeText(context, 2132018183, Toast.LENGTH_SHORT).show();
    }

    /**
     * Closes the wait dialog before parsing, so a parse failure never leaves it showing.
     */
    private void handleApiResponse(String responseStr) {
        dismissPleaseWaitDialog();
        parseResponse(responseStr);
    }

    /**
     * Shows the HTTP status, for example "API Failed: 500".
     */
    private void showApiFailure(int responseCode) {
        dismissPleaseWaitDialog();
        Toast.makeText(context, "API Failed: " + responseCode, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the exception message, which reads "Error: null" when the exception carries none.
     */
    private void showApiError(Exception e) {
        dismissPleaseWaitDialog();
        Toast.makeText(context, "Error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs on the executor thread and reads the trimmed pin code text there.
     */
    private void lookupPinCode() {
        String pincode = binding.pinCodeInput.getText().toString().trim();
        hitApiWithoutRetrofit(pincode);
    }

    /**
     * Only a trimmed length of exactly 6 starts a lookup: "56001" or "5600011" shows the snackbar
     * instead. Only the count is checked, not whether the characters are digits.
     */
    private void validatePinCode(View view) {
        if (binding.pinCodeInput.getText().toString().trim().length() == 6) {
            executorService.execute(this::lookupPinCode);
        } else {
            Snackbar.make(binding.rootLayout, "Enter Valid Pincode", 0).show();
        }
    }

    private void onCheckoutClicked(View view) {
        checkout();
    }

    /**
     * The arguments bundle starts empty. Before the fragment is shown, a caller must add
     * "activity" and "courseModel" (plus "fromCart" for the book order host), since checkout reads
     * them.
     */
    public static BookOderDetailFragmentPinCode newInstance(String param1, String param2) {
        BookOderDetailFragmentPinCode fragment = new BookOderDetailFragmentPinCode();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Expects a JSON array whose first object holds a "PostOffice" array. Names follow a "Post
     * Office" placeholder, so spinner position n maps to list index n - 1: a reply with offices A
     * and B gives the spinner "Post Office", A, B.
     */
    private void parseResponse(String responseStr) {
        try {
            JSONArray responseArray = new JSONArray(responseStr);
            if (responseArray.length() > 0 && responseArray.getJSONObject(0).has("PostOffice")) {
                JSONArray postOfficeArray = responseArray.getJSONObject(0).getJSONArray("PostOffice");
                // TypeToken keeps the generic element type, so Gson builds PostOffice objects
                // rather than maps.
                Type listType = new TypeToken<ArrayList<PostOffice>>() {}.getType();
                ArrayList<PostOffice> listResponse = new Gson().fromJson(postOfficeArray.toString(), listType);
                postcode.clear();
                postcode.add("Post Office");
                for (PostOffice postOffice : listResponse) {
                    postcode.add(postOffice.name);
                }
                // Each successful lookup sets a new adapter and a new ItemSelectedListener holding
                // this reply's list, so selections always refer to the latest reply.
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(context, R.layout.spinner_dropdown_item, postcode);
                arrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                binding.postOfficeSpinner.setAdapter(arrayAdapter);
                binding.postOfficeSpinner.setOnItemSelectedListener(new ItemSelectedListener(0, this, listResponse));
            } else {
                // An empty array, or a first object without "PostOffice", empties the spinner and
                // resets post office, city and state. A following checkout then fails on the post
                // office check while the spinner is visible.
                postcode.clear();
                // Before any successful lookup the spinner has no adapter, so getAdapter returns
                // null and the instanceof test is false.
                if (binding.postOfficeSpinner.getAdapter() instanceof ArrayAdapter) {
                    ((ArrayAdapter<?>) binding.postOfficeSpinner.getAdapter()).notifyDataSetChanged();
                }
                post = "";
                binding.cityInput.setText("");
                binding.stateInput.setText("");
                Toast.makeText(context, "No Post Office Found", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Malformed JSON or a Gson failure lands here: the same fields are reset, but no
            // message is shown.
            postcode.clear();
            post = "";
            binding.cityInput.setText("");
            binding.stateInput.setText("");
            e.getMessage();
        }
    }

    private boolean validateAddress() {
        // The address passes when non-empty; its content is not checked further.
        return !address.equalsIgnoreCase("");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdown lets an already queued lookup finish but accepts no new tasks; a later execute
        // throws RejectedExecutionException.
        executorService.shutdown();
    }

    // Binds the layout's views and fails on the first one that is missing.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read here, so args is refreshed each time the view is recreated.
        args = getArguments();
        // Inflated with no parent and not attached; the fragment manager adds the returned view
        // itself.
        View inflatedView = inflater.inflate(2131558877, null, false);
        // id always holds the view being looked up, so the error thrown after the nest names
        // exactly the view that was missing.
        int id = 2131361887;
        // Some views are only checked for presence and are not kept in the binding.
        if ((TextView) d_2.g(2131361887, inflatedView) != null) {
            id = 2131361888;
            ImageView firstImage = (ImageView) d_2.g(2131361888, inflatedView);
            if (firstImage != null) {
                id = 2131362189;
                Button pinCodeButton = (Button) d_2.g(2131362189, inflatedView);
                if (pinCodeButton != null) {
                    id = 2131362201;
                    if ((TextView) d_2.g(2131362201, inflatedView) != null) {
                        id = 2131362202;
                        ImageView secondImage = (ImageView) d_2.g(2131362202, inflatedView);
                        if (secondImage != null) {
                            id = 2131362224;
                            ImageView thirdImage = (ImageView) d_2.g(2131362224, inflatedView);
                            if (thirdImage != null) {
                                id = 2131362762;
                                if ((TextView) d_2.g(2131362762, inflatedView) != null) {
                                    id = 2131362770;
                                    if ((TextView) d_2.g(2131362770, inflatedView) != null) {
                                        id = 2131362771;
                                        if ((TextView) d_2.g(2131362771, inflatedView) != null) {
                                            id = 2131362772;
                                            if ((TextView) d_2.g(2131362772, inflatedView) != null) {
                                                id = 2131362773;
                                                if ((TextView) d_2.g(2131362773, inflatedView) != null) {
                                                    id = 2131363050;
                                                    if ((TextView) d_2.g(2131363050, inflatedView) != null) {
                                                        id = 2131363051;
                                                        EditText landMarkInput = (EditText) d_2.g(2131363051, inflatedView);
                                                        if (landMarkInput != null) {
                                                            id = 2131363052;
                                                            ImageView fourthImage = (ImageView) d_2.g(2131363052, inflatedView);
                                                            if (fourthImage != null) {
                                                                id = 2131363053;
                                                                RelativeLayout landMarkLayout = (RelativeLayout) d_2.g(2131363053, inflatedView);
                                                                if (landMarkLayout != null) {
                                                                    id = 2131363606;
                                                                    ImageView fifthImage = (ImageView) d_2.g(2131363606, inflatedView);
                                                                    if (fifthImage != null) {
                                                                        id = 2131363607;
                                                                        ImageView sixthImage = (ImageView) d_2.g(2131363607, inflatedView);
                                                                        if (sixthImage != null) {
                                                                            id = 2131363617;
                                                                            if ((TextView) d_2.g(2131363617, inflatedView) != null) {
                                                                                id = 2131363618;
                                                                                ImageView seventhImage = (ImageView) d_2.g(2131363618, inflatedView);
                                                                                if (seventhImage != null) {
                                                                                    id = 2131363620;
                                                                                    TextView pinCodeStatusText = (TextView) d_2.g(2131363620, inflatedView);
                                                                                    if (pinCodeStatusText != null) {
                                                                                        id = 2131363652;
                                                                                        if ((TextView) d_2.g(2131363652, inflatedView) != null) {
                                                                                            id = 2131363653;
                                                                                            ImageView eighthImage = (ImageView) d_2.g(2131363653, inflatedView);
                                                                                            if (eighthImage != null) {
                                                                                                id = 2131364191;
                                                                                                ImageView ninthImage = (ImageView) d_2.g(2131364191, inflatedView);
                                                                                                if (ninthImage != null) {
                                                                                                    id = 2131364722;
                                                                                                    EditText addressInput = (EditText) d_2.g(2131364722, inflatedView);
                                                                                                    if (addressInput != null) {
                                                                                                        id = 2131364723;
                                                                                                        EditText careOfInput = (EditText) d_2.g(2131364723, inflatedView);
                                                                                                        if (careOfInput != null) {
                                                                                                            id = 2131364724;
                                                                                                            EditText cityInput = (EditText) d_2.g(2131364724, inflatedView);
                                                                                                            if (cityInput != null) {
                                                                                                                id = 2131364726;
                                                                                                                ImageView tenthImage = (ImageView) d_2.g(2131364726, inflatedView);
                                                                                                                if (tenthImage != null) {
                                                                                                                    id = 2131364731;
                                                                                                                    EditText nameInput = (EditText) d_2.g(2131364731, inflatedView);
                                                                                                                    if (nameInput != null) {
                                                                                                                        id = 2131364732;
                                                                                                                        EditText phoneInput = (EditText) d_2.g(2131364732, inflatedView);
                                                                                                                        if (phoneInput != null) {
                                                                                                                            id = 2131364733;
                                                                                                                            EditText phone2Input = (EditText) d_2.g(2131364733, inflatedView);
                                                                                                                            if (phone2Input != null) {
                                                                                                                                id = 2131364734;
                                                                                                                                EditText pinCodeInput = (EditText) d_2.g(2131364734, inflatedView);
                                                                                                                                if (pinCodeInput != null) {
                                                                                                                                    id = 2131364735;
                                                                                                                                    Spinner postOfficeSpinner = (Spinner) d_2.g(2131364735, inflatedView);
                                                                                                                                    if (postOfficeSpinner != null) {
                                                                                                                                        id = 2131364736;
                                                                                                                                        EditText stateInput = (EditText) d_2.g(2131364736, inflatedView);
                                                                                                                                        if (stateInput != null) {
                                                                                                                                            id = 2131364763;
                                                                                                                                            TextView checkoutButton = (TextView) d_2.g(2131364763, inflatedView);
                                                                                                                                            if (checkoutButton != null) {
                                                                                                                                                // The root view itself is cast, so the layout's root
                                                                                                                                                // must be a RelativeLayout.
                                                                                                                                                RelativeLayout rootLayout = (RelativeLayout) inflatedView;
                                                                                                                                                // The binding exists only once every view is found;
                                                                                                                                                // all other methods use it, so none may run before
                                                                                                                                                // this point.
                                                                                                                                                binding = new FragmentPinCodeBinding(pinCodeButton, landMarkInput, addressInput, careOfInput, cityInput, nameInput, phoneInput, phone2Input, pinCodeInput, stateInput, firstImage, secondImage, thirdImage, fourthImage, fifthImage, sixthImage, seventhImage, eighthImage, ninthImage, tenthImage, rootLayout, landMarkLayout, postOfficeSpinner, pinCodeStatusText, checkoutButton);
                                                                                                                                                return rootLayout;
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
            }
        }
        // Reached only when a lookup returned null; getResourceName turns that id into its
        // resource name for the message.
        String missingId = inflatedView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so the stored order lives in the fragment's own view model
        // instance, not one shared with the activity.
        storeViewModel = new ViewModelProvider(this).get(StoreViewModel.class);
        // A new order for each view creation; checkout fills it.
        storeOrderModel = new StoreOrderModel();
        // pinCodeStatus sets this same drawable for a false status, so the button starts in that
        // look.
        binding.pinCodeButton.setBackground(ContextCompatHelper.getDrawable(context, 2131231074));
        binding.checkoutButton.setOnClickListener(view1 -> onCheckoutClicked(view1));
        binding.pinCodeButton.setOnClickListener(view1 -> validatePinCode(view1));
        // Both phone fields share one filter array that limits input to 13 characters.
        InputFilter[] filterArray = new InputFilter[]{new InputFilter.LengthFilter(13)};
        binding.phoneInput.setFilters(filterArray);
        binding.phone2Input.setFilters(filterArray);
        // The two watchers differ only in the second argument: 0 for the first phone field and 1
        // for the second.
        binding.phoneInput.addTextChangedListener(new TextWatcherAdapter(this, 0));
        binding.phone2Input.addTextChangedListener(new TextWatcherAdapter(this, 1));
        // City and state cannot be typed in; parseResponse clears them when a lookup finds no post
        // office.
        binding.cityInput.setEnabled(false);
        binding.stateInput.setEnabled(false);
    }

    @Override
    public void pinCodeStatus(Boolean status, String message) {
        isCheckout = status;
        if (status) {
            binding.pinCodeInput.setEnabled(false);
            binding.pinCodeButton.setBackground(ContextCompatHelper.getDrawable(context, 2131232210));
            if (!AppUtils.isEmptyText(message)) {
                binding.pinCodeStatusText.setVisibility(View.VISIBLE);
                binding.pinCodeStatusText.setText(message);
                binding.pinCodeStatusText.setTextColor(ContextCompatHelper.getColor(context, 2131100067));
            } else {
                binding.pinCodeStatusText.setVisibility(View.GONE);
            }
        } else {
            binding.pinCodeButton.setBackground(ContextCompatHelper.getDrawable(context, 2131231074));
            if (!AppUtils.isEmptyText(message)) {
                binding.pinCodeStatusText.setVisibility(View.VISIBLE);
                binding.pinCodeStatusText.setText(message);
                binding.pinCodeStatusText.setTextColor(ContextCompatHelper.getColor(context, 2131100854));
            } else {
                binding.pinCodeStatusText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * ProductsView requires these three callbacks; this screen does nothing on them.
     */
    @Override
    public void loadingData(boolean status) {
    }

    @Override
    public void setProducts(List<ProductDataItem> products) {

    }

    @Override
    public void kill() {

    }
}
