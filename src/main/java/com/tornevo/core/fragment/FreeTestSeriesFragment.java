/*
 * Lists free test series in a swipe-refreshable list and starts either a purchase or an offline
 * registration for a chosen series. onCreateView builds the view binding. onViewCreated then gets
 * a fragment-scoped TestSeriesViewModel and a PlayBillingHelper and asks the view model to fetch,
 * passing this fragment as the callback. Results come back through the TestSeriesListView methods,
 * mainly setTestSeries or setLayoutForNoConnection, and both close the wait dialog and stop the
 * refresh spinner. The adapter calls back into this fragment for selection, payment and coupons,
 * and the last opened payment dialog binding is kept so that coupon results update that dialog.
 */
package com.tornevo.core.fragment;

import com.tornevo.core.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callback.BillingView;
import app.callback.CouponView;
import app.callback.TestSeriesListView;
import app.callback.TestTitleView;
import databinding.FragmentFreeTestSeriesBinding;
import app.binding.HeaderBinding;
import app.binding.PaymentDialogBinding;
import config.AppConfig;
import helper.PaymentDialogHelper;
import helper.PlayBillingHelper;
import views.EmptyStateBinding;
import com.tornevo.core.fragment.CourseRefreshListener;

import com.tornevo.core.activity.CustomAppCompatActivity;
import com.tornevo.core.activity.OfflineTestFormActivity;
import com.tornevo.core.adapter.TestSeriesAdapter;
import com.tornevo.core.adapter.TestSeriesItemListener;
import com.tornevo.core.model.DialogPaymentModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.bumptech.glide.d_2;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;

public class FreeTestSeriesFragment extends CustomFragment implements TestSeriesListView, TestSeriesItemListener,
        CouponView, BillingView {

    private FragmentFreeTestSeriesBinding binding;

    /**
     * Assigned in onViewCreated, so only code that runs after it (onResume, the callbacks, the
     * refresh listener) may use it; onResume reads its cached free-series list.
     */
    private TestSeriesViewModel testSeriesViewModel;
    /**
     * Assigned by startPayment and read by showCouponMessage; it is null until a payment dialog
     * has been opened, and each new dialog replaces it.
     */
    private PaymentDialogBinding paymentsBinding;
    private PlayBillingHelper playBillingHelper;

    /**
     * Static entry point for holders of the fragment. It returns nothing itself; the fetched list
     * arrives later through the callbacks of this fragment.
     */
    public static void refreshFreeTestSeries(FreeTestSeriesFragment fragment) {
        fragment.fetchFreeTestSeries();
    }

    private void fetchFreeTestSeries() {
        testSeriesViewModel.fetchFreeTestSeries(this);
    }

    @Override
    public void dismissDialog() {
        dismissPleaseWaitDialog();
    }

    @Override
    public void insertDemoLead(String type_id) {
        // type_id must be a decimal integer string, otherwise Integer.parseInt throws
        // NumberFormatException before insertLead runs.
        insertLead("View Demo", 3, Integer.parseInt(type_id));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131558919, null, false);
        // Bind each required child view; the id of the first missing one is reported
        int missingId = R.id.empty_state;
        View emptyStateView = d_2.g(R.id.empty_state, view);
        if (emptyStateView != null) {
            EmptyStateBinding emptyState = EmptyStateBinding.bind(emptyStateView);
            missingId = R.id.no_network_layout;
            View headerView = d_2.g(R.id.no_network_layout, view);
            if (headerView != null) {
                HeaderBinding header = HeaderBinding.bind(headerView);
                missingId = R.id.test_series_list;
                RecyclerView recyclerView = (RecyclerView) d_2.g(R.id.test_series_list, view);
                if (recyclerView != null) {
                    missingId = R.id.test_series_refresh;
                    SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) d_2.g(R.id.test_series_refresh, view);
                    if (swipeRefresh != null) {
                        // Reached only when all four lookups returned non-null. The root is cast
                        // to LinearLayout, so the inflated layout must have one as its root.
                        LinearLayout root = (LinearLayout) view;
                        binding = new FragmentFreeTestSeriesBinding(root, emptyState, header, recyclerView, swipeRefresh);
                        return root;
                    }
                }
            }
        }
        // missingId holds the id whose lookup came back null. For example, a null from the list
        // lookup leaves R.id.test_series_list, so the message names that resource.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-renders from the view model's cached list on resume when it holds data, so the screen
        // shows data again without a new request.
        if (!testSeriesViewModel.getFreeTestSeries().isEmpty())
            setTestSeries(testSeriesViewModel.getFreeTestSeries());
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // ViewModelProvider(this) scopes the view model to this fragment, so its cached list is
        // not shared with other fragments.
        testSeriesViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        playBillingHelper = new PlayBillingHelper((CustomAppCompatActivity) requireActivity(),
            this);

        // When online, a wait dialog is shown and a fresh fetch is started. setTestSeries or
        // setLayoutForNoConnection later dismisses it.
        if (AppUtils.isNetworkAvailable()) {
            showPleaseWaitDialog();
            testSeriesViewModel.fetchFreeTestSeries(this);
        } else {
            // When offline, a fetch is tried only if nothing is cached. The cached list is then
            // rendered at once, and an empty cache makes setTestSeries show the empty state.
            if (testSeriesViewModel.getFreeTestSeries().isEmpty())
                testSeriesViewModel.fetchFreeTestSeries(this);
            setTestSeries(testSeriesViewModel.getFreeTestSeries());
        }

        // The spinner this starts is stopped again by setTestSeries and setLayoutForNoConnection.
        binding.swipeRefresh.setOnRefreshListener(new CourseRefreshListener(this, 23));
    }

    @Override
    public void playBillingMessage(@NonNull String message) {
        // context can be null when the fragment is not attached; the toast is skipped then.
        if (context != null) Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void playBillingPaymentStatus(boolean isSuccess, @NonNull String transactionID) {
        // The toast shows the transaction id for both outcomes; isSuccess does not change what is
        // shown.
        if (context != null) Toast.makeText(context, transactionID, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setLayoutForNoConnection() {
        dismissPleaseWaitDialog();

        binding.swipeRefresh.setRefreshing(false);
        binding.recyclerView.setVisibility(View.GONE);
        binding.header.noNetworkLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void setMyTest() {
        testSeriesViewModel.setMyTestSeries(false);
    }

    @Override
    public void setQuizTestSeries(@NonNull List<QuizTestSeriesDataModel> list) {

    }

    @Override
    public void setSelectedTestSeries(@NonNull QuizTestSeriesDataModel list) {

    }

    @Override
    public void setSelectedTestSeries(TestSeriesModel dataModel) {
        // Resets the hide-solution flag to false before storing the selection, so each selection
        // made here starts with the flag cleared.
        testSeriesViewModel.setHideSolution(false);
        testSeriesViewModel.setSelectedTestSeries(dataModel);
    }

    @Override
    public void setTestSeries(@NonNull List<TestSeriesModel> list) {
        dismissPleaseWaitDialog();

        binding.header.noNetworkLayout.setVisibility(View.GONE);
        binding.swipeRefresh.setRefreshing(false);
        // The list and the empty view are toggled opposite to each other: an empty list hides the
        // RecyclerView and shows the empty state.
        binding.recyclerView.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        ((RelativeLayout) binding.emptyState.emptyView).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);

        // Keeps models whose total test count parses to zero or more. For example, totals "5", "0"
        // and "-1" give an adapter with two items. A non-numeric total throws
        // NumberFormatException.
        ArrayList<TestSeriesModel> testSeriesModels = new ArrayList<>();
        for (TestSeriesModel model : list) {
            if (Integer.parseInt(model.getTotalTestTitle()) >= 0)
                testSeriesModels.add(model);
        }

        // The host activity is cast to TestTitleView, so a host that does not implement it fails
        // here with ClassCastException.
        TestTitleView testTitleView = (TestTitleView) getActivity();
        TestSeriesAdapter adapter = new TestSeriesAdapter(testSeriesModels, this, testTitleView,
                this, this, this);
        // A new adapter and layout manager are created on every call, so each delivery replaces
        // the whole list rather than merging with it.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showCouponMessage(@NonNull DiscountModel model, @NonNull DiscountRequestModel discountRequestModel) {
        dismissDialog();

        // Updates the discount section of the last opened payment dialog through paymentsBinding,
        // which startPayment sets.
        setDiscountView(paymentsBinding, model, discountRequestModel);
    }

    @Override
    public void showDialog() {
        showPleaseWaitDialog();
    }

    @Override
    public void startPayment(@NonNull TestSeriesModel model) {
        // When payments are disabled in AppConfig, only a toast is shown and neither the dialog
        // nor the offline form opens.
        if (AppConfig.isPaymentDisabled()) {
            Toast.makeText(context, "This option isn't available", Toast.LENGTH_SHORT).show();
            return;
        }

        // Offline test series open the registration form instead of the payment dialog
        if (!AppUtils.isNullOrEmpty(model.getOfflineTest()) &&
                Objects.equals(model.getOfflineTest(), "1")) {
            // The model is stored in the view model before OfflineTestFormActivity is started.
            testSeriesViewModel.setOfflineTestSeries(model);
            startActivity(new Intent(requireActivity(), OfflineTestFormActivity.class));
        } else {
            // The price plan id comes from shared preferences under
            // "COURSE_SELECTED_PRICE_PLAN_ID", with "" when unset.
            DialogPaymentModel paymentModel = new DialogPaymentModel(model.getId(),
                    PurchaseType.TestSeries, model.getTitle(), model.getLogo(),
                    model.getOfferPrice(), model.getPriceWithoutGst(), model.getPrice(),
                    model.getPriceKicker(), 0, 0, "",
                    null, "", null, false,
                    null, null,
                    sharedPreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", ""), "",
                    0, model.getTestPassCompulsory(),
                    model.getDisableDiscountCode(), "", "", "",
                    "", "");

            // A fresh binding is inflated for each dialog and stored, so later coupon results
            // apply to this newest dialog.
            paymentsBinding = PaymentDialogBinding.inflate(getLayoutInflater());
            PaymentDialogHelper dialog = new PaymentDialogHelper(context, playBillingHelper);
            dialog.showPaymentDialog(paymentsBinding, paymentModel, customPaymentViewModel, this,
                    this, null);
        }
    }
}
