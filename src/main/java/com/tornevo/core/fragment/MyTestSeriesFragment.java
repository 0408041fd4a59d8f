/*
 * Shows the user's own test series in a pull-to-refresh list and sends a purchase either to an
 * offline registration form or to a payment dialog. onViewCreated creates the billing helper and
 * view model, then asks the view model to fetch. Results come back through the TestSeriesListView
 * callbacks, mainly setTestSeries and setLayoutForNoConnection, which switch between the list, the
 * empty state and the no-network header. binding is filled in onCreateView and must exist before
 * any callback runs. paymentsBinding is kept from startPayment so that a later coupon result is
 * drawn into the same dialog.
 */
package com.tornevo.core.fragment;

import com.tornevo.core.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.ConstraintListBinding;
import app.binding.HeaderBinding;
import app.binding.PaymentDialogBinding;
import app.callback.BillingView;
import app.callback.CouponView;
import app.callback.TestSeriesListView;
import app.callback.TestTitleView;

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

import views.EmptyStateBinding;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;

import config.AppConfig;
import helper.PaymentDialogHelper;
import helper.PlayBillingHelper;

public class MyTestSeriesFragment extends CustomFragment implements TestSeriesListView, TestSeriesItemListener, CouponView, BillingView {

    private TestSeriesFragment testSeriesFragment;
    private TestSeriesViewModel testSeriesViewModel;

    /**
     * Set to this in onViewCreated and passed to the view model and the adapter as the callback
     * target; it is null until then, so fetchMyTestSeries must not run earlier.
     */
    private MyTestSeriesFragment myTestSeriesFragment;
    private ConstraintListBinding binding;
    /**
     * Replaced on each startPayment call and null until the first one; showCouponMessage draws
     * into whichever dialog was opened last.
     */
    private PaymentDialogBinding paymentsBinding;
    private PlayBillingHelper playBillingHelper;

    /**
     * Android recreates fragments through a public no-argument constructor; an instance made this
     * way has testSeriesFragment null.
     */
    public MyTestSeriesFragment() { }

    public MyTestSeriesFragment(TestSeriesFragment testSeriesFragment) {
        this.testSeriesFragment = testSeriesFragment;
    }

    /**
     * Static entry that lets other code run the fetch again; it only works after onViewCreated has
     * set up the view model and the self-reference.
     */
    public static void refreshTestSeries(MyTestSeriesFragment fragment) {
        fragment.fetchMyTestSeries();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so no container layout params apply; the root must be a
        // ConstraintLayout or the cast on the next line throws.
        View view = inflater.inflate(R.layout.fragment_my_test_series, null, false);
        ConstraintLayout rootLayout = (ConstraintLayout) view;
        // Bind the child views; the id of the first missing one is reported
        int missingId = R.id.empty_state;
        View emptyStateView = com.bumptech.glide.d_2.g(R.id.empty_state, view);
        if (emptyStateView != null) {
            EmptyStateBinding emptyState = EmptyStateBinding.bind(emptyStateView);
            missingId = R.id.no_network_layout;
            View noNetworkView = com.bumptech.glide.d_2.g(R.id.no_network_layout, view);
            if (noNetworkView != null) {
                HeaderBinding noNetwork = HeaderBinding.bind(noNetworkView);
                missingId = R.id.test_series_list;
                RecyclerView itemList = (RecyclerView) com.bumptech.glide.d_2.g(R.id.test_series_list, view);
                if (itemList != null) {
                    missingId = R.id.test_series_refresh;
                    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) com.bumptech.glide.d_2.g(R.id.test_series_refresh, view);
                    if (refreshLayout != null) {
                        // Reached only when all four children are found, so binding is never built
                        // from a partial set of views.
                        this.binding = new ConstraintListBinding(rootLayout, itemList, refreshLayout, emptyState, noNetwork);
                        return rootLayout;
                    }
                }
            }
        }
        // Example: if test_series_list is absent, missingId still holds that id when the chain
        // stops, and the exception names that resource.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.myTestSeriesFragment = this;
        // The host activity is cast for the billing helper, so this fragment must sit in a
        // CustomAppCompatActivity or a ClassCastException is thrown.
        this.playBillingHelper = new PlayBillingHelper((CustomAppCompatActivity) requireActivity(), this);

        // Scoped to this fragment, so the cached series survive configuration changes but not the
        // fragment's removal.
        this.testSeriesViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);

        // Online, the list is always fetched again behind the wait dialog. Offline, a fetch is
        // still requested only when nothing is cached, and the cached list is drawn at once.
        if (AppUtils.isNetworkAvailable()) {
            showPleaseWaitDialog();
            this.fetchMyTestSeries();
        } else {
            if (this.testSeriesViewModel.getMyTestSeries().isEmpty()) {
                this.fetchMyTestSeries();
            }
            this.setTestSeries(this.testSeriesViewModel.getMyTestSeries());
        }

        this.binding.refreshLayout.setOnRefreshListener(new FragmentRefreshListener(this, 3));
    }

    private void fetchMyTestSeries() {
        // Passes the stored self-reference, so results return to this fragment's callbacks.
        this.testSeriesViewModel.fetchMyTestSeries(this.myTestSeriesFragment);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws from the view model's cached list each time the fragment resumes, for example
        // after coming back from the payment screen or the offline form.
        this.setTestSeries(this.testSeriesViewModel.getMyTestSeries());
    }

    @Override
    public void setTestSeries(List<TestSeriesModel> testSeriesList) {
        // Every result first closes the wait dialog and stops the refresh spinner, whichever
        // branch follows.
        this.dismissPleaseWaitDialog();
        this.binding.toolbar.rootLayout.setVisibility(View.GONE);
        this.binding.refreshLayout.setRefreshing(false);

        // The branch depends on the view model's flag and not on the list passed in; with the flag
        // set, an empty list gives a visible but empty list.
        if (this.testSeriesViewModel.isMyTestSeriesPresent()) {
            this.binding.itemList.setVisibility(View.VISIBLE);
            this.binding.emptyState.noDataLayout.setVisibility(View.GONE);
            this.binding.toolbar.rootLayout.setVisibility(View.GONE);
            this.binding.refreshLayout.setRefreshing(false);

            // Only series that contain at least one test or PDF are listed
            ArrayList<TestSeriesModel> testSeriesList2 = new ArrayList<>();
            for (TestSeriesModel testSeriesModel : testSeriesList) {
                int allTestCount = 0;

                if (testSeriesModel.getTotalTestTitle() != null) {
                    // Counts arrive as strings. A null count adds zero, and a non-numeric one
                    // makes parseInt throw NumberFormatException. Example: title count "2" with
                    // PDF count null gives 2, so the series is kept; "0" and "0" give 0, so it is
                    // dropped.
                    allTestCount = Integer.parseInt(testSeriesModel.getTotalTestTitle());
                }

                if (testSeriesModel.getTotaltestpdf() != null) {
                    allTestCount += Integer.parseInt(testSeriesModel.getTotaltestpdf());
                }

                if (allTestCount > 0) {
                    testSeriesList2.add(testSeriesModel);
                }
            }

            // A new adapter is built on every call, with this fragment passed in four of its
            // slots; the host activity must implement TestTitleView or the cast throws.
            TestSeriesAdapter testSeriesAdapter = new TestSeriesAdapter(
                    testSeriesList2,
                    this, 
                    (TestTitleView) this.getActivity(),
                    this.myTestSeriesFragment,
                    this,
                    this
            );
            this.binding.itemList.setLayoutManager(new LinearLayoutManager(this.getContext(), RecyclerView.VERTICAL, false));

            this.binding.itemList.setAdapter(testSeriesAdapter);
            testSeriesAdapter.notifyDataSetChanged();
        } else {
            this.binding.emptyState.noDataLayout.setVisibility(View.VISIBLE);
            this.binding.itemList.setVisibility(View.GONE);
        }
    }

    @Override
    public void setSelectedTestSeries(TestSeriesModel model) {
        // Each selection from this list resets solution hiding to false before the series is
        // stored.
        this.testSeriesViewModel.setHideSolution(false);
        this.testSeriesViewModel.setSelectedTestSeries(model);
    }

    /**
     * Both quiz-series callbacks are left empty, so nothing is shown for quiz series here.
     */
    @Override
    public void setSelectedTestSeries(QuizTestSeriesDataModel model) {

    }

    @Override
    public void setQuizTestSeries(List<QuizTestSeriesDataModel> list) {

    }

    /**
     * Shows the no-network header, which is the toolbar binding, in place of the list;
     * setTestSeries hides it again on the next result.
     */
    @Override
    public void setLayoutForNoConnection() {
        this.dismissPleaseWaitDialog();
        this.binding.refreshLayout.setRefreshing(false);
        this.binding.itemList.setVisibility(View.GONE);
        this.binding.toolbar.rootLayout.setVisibility(View.VISIBLE);
        this.binding.emptyState.noDataLayout.setVisibility(View.GONE);
    }

    @Override
    public void setMyTest() {
        this.testSeriesViewModel.setMyTestSeries(true);
    }

    @Override
    public void showCouponMessage(DiscountModel model, DiscountRequestModel discountRequestModel) {
        // The discount is drawn into paymentsBinding, the dialog opened by the latest startPayment
        // call.
        this.dismissDialog();
        this.setDiscountView(this.paymentsBinding, model, discountRequestModel);
    }

    @Override
    public void showDialog() {
        this.showPleaseWaitDialog();
    }

    @Override
    public void dismissDialog() {
        this.dismissPleaseWaitDialog();
    }

    @Override
    public void startPayment(TestSeriesModel testSeriesModel) {
        // A config switch blocks every purchase with a short toast before any other check.
        if (AppConfig.isPaymentDisabled()) {
            Toast.makeText(this.context, "This option isn't available", Toast.LENGTH_SHORT).show();
            return;
        }

        // Offline test series go to the registration form instead of payment
        if (!AppUtils.isEmpty(testSeriesModel.getOfflineTest()) && Objects.equals(testSeriesModel.getOfflineTest(), "1")) {
            // The series is handed over through the view model; the form's Intent carries no
            // extras.
            this.testSeriesViewModel.setOfflineTestSeries(testSeriesModel);
            Intent intent = new Intent(this.requireActivity(), OfflineTestFormActivity.class);
            this.startActivity(intent);
        } else {
            // Built from the series' ids and prices. The price plan id is read from shared
            // preferences under COURSE_SELECTED_PRICE_PLAN_ID and is empty when nothing is stored.
            // The other slots get zero, empty or null defaults.
            DialogPaymentModel paymentModel = new DialogPaymentModel(
                    testSeriesModel.getId(),
                    PurchaseType.TestSeries,
                    testSeriesModel.getTitle(),
                    testSeriesModel.getLogo(),
                    testSeriesModel.getOfferPrice(),
                    testSeriesModel.getPriceWithoutGst(),
                    testSeriesModel.getPrice(),
                    testSeriesModel.getPriceKicker(),
                    0,
                    0,
                    "",
                    null,
                    "",
                    null,
                    false,
                    null,
                    null,
                    this.sharedPreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", ""),
                    "",
                    0,
                    testSeriesModel.getTestPassCompulsory(),
                    testSeriesModel.getDisableDiscountCode(),
                    "",
                    "",
                    "",
                    "",
                    ""
            );

            // A fresh dialog binding is made for each purchase and replaces the one held before,
            // so coupon results go to this one.
            this.paymentsBinding = PaymentDialogBinding.inflate(this.getLayoutInflater());
            PaymentDialogHelper dialogHelper = new PaymentDialogHelper(this.context, playBillingHelper);

            dialogHelper.showPaymentDialog(this.paymentsBinding, paymentModel, this.customPaymentViewModel, this,this, null);
        }
    }

    @Override
    public void insertDemoLead(String testSeriesId) {
        // The id must be a decimal integer string, or parseInt throws before the lead is recorded;
        // the lead is labelled View Demo with code 3.
        this.insertLead("View Demo", 3, Integer.parseInt(testSeriesId));
    }

    @Override
    public void playBillingMessage(@NonNull String message) {
        // The toast is skipped while context is null.
        if (context != null) {
            Toast.makeText(this.context, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void playBillingPaymentStatus(boolean status, @NonNull String message) {
        // The status flag is not read, so success and failure both just show the message.
        if (context != null) {
            Toast.makeText(this.context, message, Toast.LENGTH_SHORT).show();
        }
    }

}
