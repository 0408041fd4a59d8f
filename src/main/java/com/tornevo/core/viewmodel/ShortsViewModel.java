package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.Appx;
import com.tornevo.core.fragment.RetrofitCallback;

import java.util.ArrayList;

import app.callback.ShortsView;
import app.network.ApiClient;

/**
 * The shorts, a page from start on; a failed answer gives an empty page.
 */
public class ShortsViewModel extends ViewModel {

    public void getShorts(int start, ShortsView view) {
        ApiClient.getInstance(Appx.context).getApi().getShorts(String.valueOf(start)).enqueue(new RetrofitCallback<>(response ->
                view.setShorts(response.isSuccessful() && response.body() != null && response.body().getData() != null
                        ? response.body().getData() : new ArrayList<>())));
    }
}
