/*
 * Fetches blogs and current-affairs bytes through the shared API client; each call is queued and
 * its answer goes to the view passed in.
 */
package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.Appx;
import com.tornevo.core.R;
import com.tornevo.core.fragment.RetrofitCallback;
import com.tornevo.core.model.CurrentAffairBytesResponseModel;
import com.tornevo.core.model.NewBlogsResponseModel;

import java.util.ArrayList;

import app.callback.BlogsView;
import app.callback.PagedListView;
import app.network.ApiClient;

/**
 * Current affairs and blogs from the server. The bytes come a page from the given offset in the
 * app's language; a failed call goes to the view's error layout.
 */
public class CurrentAffairsViewModel extends ViewModel {

    public void getNewBlogs(BlogsView view) {
        ApiClient.getInstance(Appx.context).getApi().getBlogs("0").enqueue(new RetrofitCallback<>(response -> {
            NewBlogsResponseModel body = response.body();
            if (response.isSuccessful() && body != null) {
                // A successful answer without data still gives the view an empty list, not the
                // no-result layout.
                view.setNewBlogs(body.getData() == null ? new ArrayList<>() : body.getData());
            } else {
                // An unsuccessful status or a missing body both show the server_down text.
                view.setLayoutForNoResult(Appx.context.getString(R.string.server_down));
            }
        }));
    }

    public void currentAffairBytes(PagedListView view, int start) {
        // The language is read again on every call, so a settings change applies from the next
        // page requested.
        ApiClient.getInstance(Appx.context).getApi().getCurrentAffairsBytes(start, SettingViewModel.getLanguage(Appx.context))
                .enqueue(new RetrofitCallback<CurrentAffairBytesResponseModel>(response -> {
                    // Unlike getNewBlogs, null data counts as an error here, and the view gets the
                    // HTTP status message instead of an empty list.
                    if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                        view.setBytes(response.body().getData());
                    } else {
                        view.setLayoutForApiError(response.message());
                    }
                }));
    }
}
