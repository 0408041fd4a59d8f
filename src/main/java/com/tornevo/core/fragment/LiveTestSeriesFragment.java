/*
 * Lists live test series from TestSeriesViewModel, keeping only series that have at least one test
 * title or PDF, and handles the purchase flow for a series. onViewCreated creates the billing
 * helper and the ViewModel, then either fetches with a wait dialog or draws the cached list; the
 * ViewModel answers through setTestSeries or setLayoutForNoConnection, which close that dialog. A
 * purchase either opens the offline-test form or shows a payment dialog whose binding is kept for
 * later coupon results. The inherited context, sharedPreferences and customPaymentViewModel are
 * used during payment.
 */
package com.tornevo.core.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callback.BillingView;
import app.callback.CouponView;
import app.callback.TestSeriesListView;
import app.callback.TestTitleView;
import app.binding.PaymentDialogBinding;
import config.AppConfig;
import helper.PaymentDialogHelper;
import helper.PlayBillingHelper;
import com.tornevo.core.fragment.RefreshListener;
import logging.ErrorReporter;

import com.tornevo.core.R;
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

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;

public class LiveTestSeriesFragment extends CustomFragment implements TestSeriesListView, TestSeriesItemListener, CouponView, BillingView {

    private RecyclerView testSeriesList;
    private LinearLayout noNetworkLayout;
    private TestSeriesViewModel testSeriesViewModel;
    private SwipeRefreshLayout testSeriesSwipeRefresh;
    /**
     * This fragment typed as the list callback; it is handed to the ViewModel and the adapter.
     */
    private TestSeriesListView testSeriesFragment;
    private RelativeLayout nodatalayout;
    private PaymentDialogBinding paymentsBinding;
    private PlayBillingHelper playBillingHelper;

    // Accessor used by the refresh listener.
    public static void refreshLiveTestSeries(LiveTestSeriesFragment fragment) {
        fragment.loadLiveTestSeries();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_testseries, container, false);
        testSeriesList = view.findViewById(R.id.testseries_list_lv);
        noNetworkLayout = view.findViewById(R.id.no_network_layout);
        testSeriesSwipeRefresh = view.findViewById(R.id.testseries_srl);
        nodatalayout = view.findViewById(R.id.nodatalayout);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        testSeriesFragment = this;

        // The host activity must be a CustomAppCompatActivity, or the cast throws; the helper is
        // created before any payment dialog can need it.
        playBillingHelper = new PlayBillingHelper((CustomAppCompatActivity) requireActivity(),this);

        testSeriesViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        // When a refresh is required, the wait dialog opens first and the fetch callback closes
        // it.
        if(AppUtils.isRefreshRequired()){
            showPleaseWaitDialog();
            testSeriesViewModel.fetchLiveTestSeries(testSeriesFragment);
        }else {
            // An empty cache triggers a fetch, but the cached list is drawn right away, so the
            // no-data layout shows until the result arrives.
            if(testSeriesViewModel.getLiveTestSeries().isEmpty()){
                testSeriesViewModel.fetchLiveTestSeries(testSeriesFragment);
            }
            setTestSeries(testSeriesViewModel.getLiveTestSeries());
        }

       // Pull-to-refresh is delegated to RefreshListener, which receives this fragment.
       testSeriesSwipeRefresh.setOnRefreshListener(new RefreshListener(this, 28));
    }

    private void loadLiveTestSeries(){
        testSeriesViewModel.fetchLiveTestSeries(testSeriesFragment);
    }

    @Override
    public void insertDemoLead(String title) {
        // title must be a decimal integer string, or parseInt throws NumberFormatException.
        insertLead( "View Demo", 3, Integer.parseInt(title));
    }

    @Override
    public void setLayoutForNoConnection() {
        // Closes the wait dialog opened in onViewCreated before switching to the no-network
        // layout.
        dismissPleaseWaitDialog();
        testSeriesSwipeRefresh.setRefreshing(false);
        testSeriesList.setVisibility(View.GONE);
        noNetworkLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void setTestSeries(List<TestSeriesModel> testSeries) {
        dismissPleaseWaitDialog();
        testSeriesList.setVisibility(View.VISIBLE);
        noNetworkLayout.setVisibility(View.GONE);
        testSeriesSwipeRefresh.setRefreshing(false);
        ArrayList<TestSeriesModel> filteredList = new ArrayList<>();
        for(TestSeriesModel testSeries1 : testSeries){
            // A series is kept when its title count plus its PDF count is positive; a null count
            // adds 0, and a non-numeric count throws. For example, "0" and null give 0 and are
            // dropped, while "2" and "1" give 3 and are kept.
            int total = 0;
            if(testSeries1.getTotalTestTitle() != null) total += Integer.parseInt(testSeries1.getTotalTestTitle());
            if(testSeries1.getTotaltestpdf() != null) total += Integer.parseInt(testSeries1.getTotaltestpdf());
            if(total > 0){
                filteredList.add(testSeries1);
            }
        }

        filteredList.size();
        ErrorReporter.report();
        if(!filteredList.isEmpty()) {
            nodatalayout.setVisibility(View.GONE);
            // A new adapter is built on each call, with this fragment in several listener roles;
            // the host activity must implement TestTitleView, or the cast fails.
            TestSeriesAdapter testSeriesAdapter = new TestSeriesAdapter(this, (TestTitleView) getActivity(), testSeriesFragment, this, this);
            testSeriesList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            testSeriesList.setAdapter(testSeriesAdapter);
            // Filtered items are appended to the new adapter's list, and the list is then redrawn.
            testSeriesAdapter.items.addAll(filteredList);
            testSeriesAdapter.notifyDataSetChanged();
        }else {
            // With nothing left after filtering, the list is hidden and the no-data layout is
            // shown.
            testSeriesList.setVisibility(View.GONE);
            nodatalayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Quiz series do not apply to this screen, so this callback does nothing here.
     */
    @Override
    public void setQuizTestSeries(List<QuizTestSeriesDataModel> quizTestSeries) {

    }

    @Override
    public void setSelectedTestSeries(QuizTestSeriesDataModel testSeries) {

    }

    @Override
    public void setMyTest() {
        testSeriesViewModel.setMyTestSeries(false);
    }

    @Override
    public void setSelectedTestSeries(TestSeriesModel selectedTestSeries) {
        // Stores the chosen series in the shared ViewModel with solutions not hidden.
        testSeriesViewModel.setSelectedTestSeries(selectedTestSeries);
        testSeriesViewModel.setHideSolution(false);
    }

    @Override
    public void onResume() {
        super.onResume();
       // Redraws from the cached list on every resume, including the first, which runs after
       // onViewCreated.
       setTestSeries(testSeriesViewModel.getLiveTestSeries());
    }

    @Override
    public void startPayment(TestSeriesModel testSeries) {
        // When payments are disabled, a toast is shown and nothing else happens.
        if(AppConfig.isPaymentDisabled()){
            Toast.makeText(context,"This option isn't available",Toast.LENGTH_SHORT).show();
            return;
        }
        // A series flagged "1" as offline is stored in the ViewModel for the form activity, and no
        // payment dialog is shown.
        if (!AppUtils.isNullOrEmpty(testSeries.getOfflineTest()) && Objects.equals(testSeries.getOfflineTest(), "1")) {
            testSeriesViewModel.setOfflineTestSeries(testSeries);
            startActivity(new Intent(requireActivity(), OfflineTestFormActivity.class));
            return;
        }
        // Price fields come from the series and the plan id comes from shared preferences,
        // defaulting to ""; the remaining arguments are fixed zeros, empty strings, nulls and
        // false.
        DialogPaymentModel paymentModal = new DialogPaymentModel(testSeries.getId(), PurchaseType.TestSeries,
                testSeries.getTitle(), testSeries.getLogo(), testSeries.getOfferPrice(), testSeries.getPriceWithoutGst(),
                testSeries.getPrice(), testSeries.getPriceKicker(),0,0,"",null,"",null,
                false,null,null,sharedPreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID",""),
                "",0, testSeries.getTestPassCompulsory(),testSeries.getDisableDiscountCode(),"","","","","");

        // The binding is kept in a field because showCouponMessage later writes the discount into
        // this same dialog.
        paymentsBinding = PaymentDialogBinding.inflate(getLayoutInflater());
        new PaymentDialogHelper(context,playBillingHelper).showPaymentDialog(paymentsBinding,paymentModal,customPaymentViewModel,
                this,this,null);
    }

    @Override
    public void dismissDialog() {
        dismissPleaseWaitDialog();
    }

    @Override
    public void showDialog() {
        showPleaseWaitDialog();
    }

    @Override
    public void showCouponMessage(DiscountModel discountModel, DiscountRequestModel requestPayloadModel) {
        dismissDialog();
        // Applies the discount to the binding from the latest startPayment, so a payment dialog
        // must have been shown first.
        setDiscountView(paymentsBinding,discountModel,requestPayloadModel);
    }

    @Override
    public void playBillingMessage(String message) {
        // Billing messages appear as toasts only while a context is available.
        if (context != null) Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void playBillingPaymentStatus(boolean status, String pId) {
        // The toast shows pId.
        if (context != null) Toast.makeText(context, pId, Toast.LENGTH_SHORT).show();
    }
}
