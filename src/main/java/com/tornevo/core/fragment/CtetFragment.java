/*
 * Lists test series 18, 19 and 20 and runs their purchase flow. onViewCreated draws the view
 * model's cached list straight away, then fetches a fresh one, and onResume redraws from the
 * cache. The list, no-connection and no-test-series layouts are switched by setTestSeries,
 * setLayoutForNoConnection and setNoTestSeriesLayout, and each of these leaves exactly one of the
 * three visible. startPayment either opens the offline test form or shows a payment dialog. Coupon
 * results then return through showCouponMessage into that dialog's binding.
 */
package com.tornevo.core.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.PaymentDialogBinding;
import app.binding.SearchListBinding;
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

import logging.ErrorReporter;

import config.AppConfig;
import helper.PaymentDialogHelper;
import helper.PlayBillingHelper;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;

public class CtetFragment extends CustomFragment implements TestSeriesListView,
        TestSeriesItemListener, CouponView, BillingView {

    private TestSeriesViewModel testSeriesViewModel;
    private SearchListBinding binding;
    /**
     * Stays null until startPayment inflates it; showCouponMessage writes the discount into
     * whichever dialog was opened most recently.
     */
    private PaymentDialogBinding paymentsBinding;

    private PlayBillingHelper playBillingHelper;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SearchListBinding.inflate(inflater);
        return binding.rootLayout;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        testSeriesViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        // The host activity must be a CustomAppCompatActivity; otherwise this cast throws.
        playBillingHelper = new PlayBillingHelper((CustomAppCompatActivity) requireActivity(), this);

        // Drawing the cached list first fills the screen before fetchAllTestSeries returns its own
        // result.
        setTestSeries(testSeriesViewModel.getAllTestSeries());
        testSeriesViewModel.fetchAllTestSeries(this, 0, "");
        binding.swipeRefresh.setOnRefreshListener(() -> refreshTestSeries());
    }
  
  private void refreshTestSeries() {
    testSeriesViewModel.fetchAllTestSeries(this, 0, "");
  }

    @Override
    public void onResume() {
        super.onResume();
        ErrorReporter.trace();
        setTestSeries(testSeriesViewModel.getAllTestSeries());
    }
 
    @Override
    public void setTestSeries(@NonNull List<TestSeriesModel> l_old) {
        ErrorReporter.trace();
        // An empty input goes straight to the no-test-series layout without touching the adapter.
        if (l_old.size() == 0) {
            setNoTestSeriesLayout();
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.header.noConnectionLayout.setVisibility(View.GONE);
            ((RelativeLayout) binding.toolbar.noTestSeriesLayout).setVisibility(View.GONE);
            binding.swipeRefresh.setRefreshing(false);

            // Collects test series 18, 19 and 20 that contain at least one test or PDF
            ArrayList<TestSeriesModel> l = new ArrayList<>();
            for (TestSeriesModel i : l_old) {
                if (i.getId().equals("18") || i.getId().equals("19") || i.getId().equals("20")) {
                    // Both totals are numeric strings: a null one counts as 0, and a non-numeric
                    // one throws NumberFormatException. For example, titles "3" with PDFs null
                    // gives 3 and the series is kept, while "0" and "0" gives 0 and it is dropped.
                    int totalTestSet = 0;
                    if (i.getTotalTestTitle() != null) {
                        totalTestSet = Integer.parseInt(i.getTotalTestTitle());
                    }
                    if (i.getTotaltestpdf() != null) {
                        totalTestSet += Integer.parseInt(i.getTotaltestpdf());
                    }
                    if (totalTestSet > 0) {
                        l.add(i);
                    }
                }
               }

            // A non-empty input in which no series passes the filter also ends on the
            // no-test-series layout.
            if (l.isEmpty()) {
                setNoTestSeriesLayout();
                return;
            }

            // A new adapter is built on every call, so repeated calls from onResume or a refresh
            // replace the rows; the host activity must also implement TestTitleView.
            TestSeriesAdapter coursesAdapter =
                    new TestSeriesAdapter(CtetFragment.this, (TestTitleView) getActivity(), this, null, null);
            coursesAdapter.items.addAll(l);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(CtetFragment.this.getContext()));
            binding.recyclerView.setAdapter(coursesAdapter);
            coursesAdapter.e();
        }
    }

    @Override
    public void dismissDialog() {
        dismissPleaseWaitDialog();
    }

    @Override
    public void showCouponMessage(@NonNull DiscountModel couponModel, @NonNull DiscountRequestModel itemModel) {
        dismissDialog();
        PaymentDialogBinding pBinding = paymentsBinding;
        setDiscountView(pBinding, couponModel, itemModel);
    }

    @Override
    public void showDialog() {
        showPleaseWaitDialog();
    }

    @Override
    public void insertDemoLead(String courseID) {
        // courseID must be a decimal integer; otherwise parseInt throws.
        this.insertLead("View Demo", 3, Integer.parseInt(courseID));
    }

    @Override
    public void playBillingMessage(String message) {
        if (this.context != null) {
            Toast.makeText(this.context, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void playBillingPaymentStatus(boolean status, @NonNull String plan_id) {
        if (this.context != null) {
            // Only plan_id is shown in the toast; status is not read.
            Toast.makeText(this.context, plan_id, Toast.LENGTH_SHORT).show();
        }
    }
    
    @Override
    public void setSelectedTestSeries(TestSeriesModel testSeries) {
        testSeriesViewModel.setSelectedTestSeries(testSeries);
        testSeriesViewModel.setHideSolution(false);
    }

    @Override
    public void startPayment(@NonNull TestSeriesModel testSeries) {
      // When AppConfig reports the option disabled, neither the offline form nor the payment
      // dialog is opened.
      if(AppConfig.isDisabled()) {
          Toast.makeText(context, "This option isn't available", Toast.LENGTH_SHORT).show();
          return;
      }
       // An offline-test flag of exactly "1" stores the series on the view model and opens
       // OfflineTestFormActivity instead of the payment dialog; any other non-empty value falls
       // through to payment.
       if(!AppUtils.isNullOrEmpty(testSeries.getOfflineTest())){
            if(Objects.equals(testSeries.getOfflineTest(), "1")) {
            testSeriesViewModel.setOfflineTestSeries(testSeries);
            startActivity(new Intent(requireActivity(), OfflineTestFormActivity.class));
            return;
        }
       }
        // The price plan ID comes from shared preferences under COURSE_SELECTED_PRICE_PLAN_ID,
        // with an empty default when none is stored.
        DialogPaymentModel paymentResponse = new DialogPaymentModel(
                testSeries.getId(),
                PurchaseType.TestSeries,
                testSeries.getTitle(),
                testSeries.getLogo(),
                testSeries.getOfferPrice(),
                testSeries.getPriceWithoutGst(),
                testSeries.getPrice(),
                testSeries.getPriceKicker(),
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
                testSeries.getTestPassCompulsory(),
                testSeries.getDisableDiscountCode(),
                "",
                "",
                "",
                "",
                ""
        );
        // A fresh binding is inflated on every call so that later coupon results reach the dialog
        // now being shown.
        paymentsBinding = PaymentDialogBinding.inflate(this.getLayoutInflater());
        (new PaymentDialogHelper(this.context, playBillingHelper)).showPaymentDialog(
                paymentsBinding,
                paymentResponse,
                customPaymentViewModel,
                this,
                this,
                null);
    }

    @Override
    public void setLayoutForNoConnection() {
        ErrorReporter.trace();
        binding.swipeRefresh.setRefreshing(false);
        binding.recyclerView.setVisibility(View.GONE);
        ((RelativeLayout) binding.toolbar.noTestSeriesLayout).setVisibility(View.GONE);
        binding.header.noConnectionLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void setMyTest() {
        testSeriesViewModel.setMyTestSeries(false);
    }

    @Override
    public void setQuizTestSeries(List<QuizTestSeriesDataModel> list) {
    }

    @Override
    public void setSelectedTestSeries(QuizTestSeriesDataModel testSeries) {

    }

    /**
     * Also stops the refresh spinner, because it is reached both from an empty fetch and from a
     * filtered-out list.
     */
    public void setNoTestSeriesLayout() {

        binding.swipeRefresh.setRefreshing(false);
        ((RelativeLayout) binding.toolbar.noTestSeriesLayout).setVisibility(View.VISIBLE);

        binding.recyclerView.setVisibility(View.GONE);
        binding.header.noConnectionLayout.setVisibility(View.GONE);
    }
 

}
