package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.Appx;
import com.tornevo.core.fragment.RetrofitCallback;
import com.tornevo.core.model.TestPassSubscriptionResponseModel;

import app.callback.TestPassView;
import app.network.ApiClient;

/**
 * The test pass: whether the user holds one.
 */
public class TestPassViewModel extends ViewModel {
    /**
     * The test pass service's subscription address, under the app's server; it is told which
     * server the app uses.
     */
    private static final String SUBSCRIPTION_PATH = "testpass/subscription";

    /**
     * Gives the view the user's test pass subscription; the view is told nothing when the call
     * fails.
     */
    public void getTestPassSubscription(TestPassView view) {
        String server = ApiClient.getBaseUrl(Appx.context);
        ApiClient.getInstance(Appx.context).getApi().getTestPassSubscriptionByUrl(server + SUBSCRIPTION_PATH, server)
                .enqueue(new RetrofitCallback<>(response -> {
                    TestPassSubscriptionResponseModel body = response.body();
                    if (response.isSuccessful() && body != null && body.getData() != null) {
                        view.setTestPassSubscriptions(body.getData());
                    }
                }));
    }
}
