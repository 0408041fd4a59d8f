/*
 * One request whose callback clears loading and then sets noData, before either setData or the
 * no-result message. noData is always set before content or the message arrives.
 */
package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.Appx;
import com.tornevo.core.R;
import com.tornevo.core.fragment.RetrofitCallback;
import com.tornevo.core.utils.AppUtils;

import app.callback.RecordedUpcomingView;
import app.network.ApiClient;

/**
 * A course's recorded and upcoming classes.
 */
public class RecordedUpcomingViewModel extends ViewModel {

    /**
     * Loads the course's classes; an empty answer shows the view's empty state, none its message.
     */
    public void getRecordedUpcomingClasses(RecordedUpcomingView view, String courseId) {
        view.loadingData(true);
        // The first argument is always "-1"; only the course id changes.
        ApiClient.getInstance(Appx.context).getApi().getRecordedUpcomingCourseClasses("-1", courseId).enqueue(new RetrofitCallback<>(response -> {
            view.loadingData(false);
            // An empty list still takes this branch and goes to setData. Only a failure, a missing
            // body or null data take the else branch.
            if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                view.noData(false);
                view.setData(response.body().getData());
            } else {
                view.noData(true);
                // Every failure, including a successful response without data, shows the
                // no-internet message.
                view.setLayoutForNoResult(AppUtils.getString(R.string.no_internet_connection));
            }
        }));
    }
}
