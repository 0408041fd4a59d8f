/*
 * Serves two screens through two interfaces and never reads the kind field. The Retrofit methods
 * treat the fragment as MyPurchases and fill its purchase list. The OnRecordListener methods treat
 * it as AdminUserChatFragment and start or stop its voice recording.
 */
package com.tornevo.core.fragment;

import android.view.View;

import com.tornevo.core.R;
import com.tornevo.core.model.MyPurchaseResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.devlomi.record_view.OnRecordListener;

/**
 * A loaded list, for the screen named by kind. Kind 6 is MyPurchases: the user's purchases, or
 * the no-purchases text. Kind 8 is AdminUserChatFragment's voice note: recording starts into a new
 * file, and ends kept (uploaded) or, cancelled or under a second, discarded.
 */
public final class DataLoadCallback implements Callback<MyPurchaseResponse>, OnRecordListener {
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
        // A null body or null data becomes an empty list, so both the filter and the no-purchases
        // check get a list.
        purchases.myPurchases = purchases.filterPurchases(body != null && body.getData() != null ? body.getData() : new ArrayList<>());
        purchases.myPurchaseAdapter.purchases = purchases.myPurchases;
        purchases.binding.purchasesList.setAdapter(purchases.myPurchaseAdapter);
        purchases.binding.noNetworkLayout.setVisibility(View.GONE);
        // The text shows when filtering leaves nothing, even if the server sent purchases.
        purchases.binding.noPurchasesText.setVisibility(purchases.myPurchases.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFailure(Call<MyPurchaseResponse> call, Throwable t) {
        MyPurchases purchases = (MyPurchases) fragment;
        purchases.binding.noNetworkLayout.setVisibility(View.VISIBLE);
        purchases.binding.purchasesLayout.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
        AdminUserChatFragment chat = (AdminUserChatFragment) fragment;
        try {
            // If the recorder fails to start, the record file is set to null.
            chat.setRecordFile(chat.recorderHelper.start());
        } catch (java.io.IOException | RuntimeException e) {
            chat.setRecordFile(null);
        }
    }

    /**
     * A cancelled recording and one under a second both stop with true; only a finished recording
     * stops with false, whatever its length or limit.
     */
    @Override
    public void onCancel() {
        ((AdminUserChatFragment) fragment).stopRecording(true);
    }

    @Override
    public void onFinish(long recordTime, boolean limitReached) {
        ((AdminUserChatFragment) fragment).stopRecording(false);
    }

    @Override
    public void onLessThanSecond() {
        ((AdminUserChatFragment) fragment).stopRecording(true);
    }
}
