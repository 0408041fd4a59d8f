/*
 * One call per page, with no list kept here. A successful answer always reaches
 * setJobNotifications, even when it holds no data; any other outcome reaches setLayoutForNoResult.
 */
package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.Appx;
import com.tornevo.core.R;
import com.tornevo.core.fragment.RetrofitCallback;
import com.tornevo.core.model.JobNotificationResponse;

import java.util.ArrayList;

import app.callback.JobNotificationsView;
import app.network.ApiClient;

/**
 * A job alert category's notifications, a page at a time from start.
 */
public class JobNotificationViewModel extends ViewModel {

    public void getJobNotification(int category, int start, JobNotificationsView view) {
        // The API takes start before category, the reverse of this method's parameter order.
        ApiClient.getInstance(Appx.context).getApi().getJobNotifications(start, category).enqueue(new RetrofitCallback<>(response -> {
            JobNotificationResponse body = response.body();
            if (response.isSuccessful() && body != null) {
                // Null data becomes an empty list, so a successful answer with nothing in it is
                // never treated as a server failure.
                view.setJobNotifications(body.getData() == null ? new ArrayList<>() : body.getData());
            } else {
                view.setLayoutForNoResult(Appx.context.getString(R.string.server_down));
            }
        }));
    }
}
