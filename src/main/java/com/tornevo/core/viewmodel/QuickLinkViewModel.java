package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.Appx;
import com.tornevo.core.fragment.RetrofitCallback;
import com.tornevo.core.model.QuickLinkDataModel;

import java.util.ArrayList;
import java.util.List;

import app.callback.LoadingListView;
import app.network.ApiClient;

/**
 * The quick links the home shows, page by page.
 */
public class QuickLinkViewModel extends ViewModel {
    /**
     * The page of quick links from start on; the view is told it is loading until the answer
     * comes, then gets the page (empty when the call fails).
     */
    public void getQuickLinksForHomePage(LoadingListView view, int start) {
        view.loading(true);
        ApiClient.getInstance(Appx.context).getApi().getQuickLinks(start).enqueue(new RetrofitCallback<>(response -> {
            view.loading(false);
            List<QuickLinkDataModel> page = response.isSuccessful() && response.body() != null ? response.body().getData() : null;
            view.setList(page == null ? new ArrayList<>() : page);
        }));
    }
}
