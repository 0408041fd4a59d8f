/*
 * A single request whose callback checks three outcomes in order: no usable response, a response
 * with no results, and results. The first two both reach setNoResultLayout, with different
 * messages.
 */
package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.Appx;
import com.tornevo.core.R;
import com.tornevo.core.fragment.RetrofitCallback;
import com.tornevo.core.model.SearchRequestModel;
import com.tornevo.core.model.SearchResponseModel;
import com.tornevo.core.utils.AppUtils;

import app.callback.TestSeriesView2;
import app.network.ApiClient;

/**
 * Searches the institute's items.
 */
public class SearchViewModel extends ViewModel {

    /**
     * Shows the courses found on the view, or its no-result layout with the server's reason.
     */
    public void search(TestSeriesView2 view, SearchRequestModel request, boolean coursesOnly) {
        ApiClient.getInstance(Appx.context).getApi().searchItems(request).enqueue(new RetrofitCallback<>(response -> {
            SearchResponseModel body = response.body();
            // This is checked first, so the body is known to be non-null before getData and
            // getRespMessage are called below.
            if (!response.isSuccessful() || body == null) {
                view.setNoResultLayout(Appx.context.getString(R.string.server_down));
            } else if (AppUtils.isEmpty(body.getData())) {
                // When the server answered but found nothing, its own respMessage is shown instead
                // of the local server_down text.
                view.setNoResultLayout(body.getRespMessage());
            } else {
                // The data is handed over as returned, with no filtering here.
                view.setCourseList(body.getData());
            }
        }));
    }
}
