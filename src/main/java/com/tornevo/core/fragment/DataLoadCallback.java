package com.tornevo.core.fragment;

import android.view.View;

import com.tornevo.core.R;
import com.tornevo.core.model.MyPurchaseResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A loaded list, for the screen named by kind. Kind 6 is MyPurchases: the user's purchases, or
 * the no-purchases text.
 */
public final class DataLoadCallback implements Callback<MyPurchaseResponse> {
    public final CustomFragment fragment;
    public final int kind;

    public DataLoadCallback(CustomFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call<MyPurchaseResponse> call, Response<MyPurchaseResponse> response) {
        MyPurchases purchases = (MyPurchases) fragment;
        MyPurchaseResponse body = response.body();
        purchases.myPurchases = purchases.filterPurchases(body != null && body.getData() != null ? body.getData() : new ArrayList<>());
        purchases.myPurchaseAdapter.purchases = purchases.myPurchases;
        purchases.binding.purchasesList.setAdapter(purchases.myPurchaseAdapter);
        purchases.binding.noNetworkLayout.setVisibility(View.GONE);
        purchases.binding.noPurchasesText.setVisibility(purchases.myPurchases.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFailure(Call<MyPurchaseResponse> call, Throwable t) {
        MyPurchases purchases = (MyPurchases) fragment;
        purchases.binding.noNetworkLayout.setVisibility(View.VISIBLE);
        purchases.binding.purchasesLayout.setVisibility(View.GONE);
    }
}
