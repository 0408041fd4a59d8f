package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.Appx;
import com.tornevo.core.fragment.RetrofitCallback;
import com.tornevo.core.model.NavigationLiveClassDataModel;

import java.util.ArrayList;
import java.util.List;

import app.callback.LiveVideosView;
import app.network.ApiClient;

/**
 * The institute's live classes, page by page; the pages loaded so far are kept.
 */
public class NavigationLiveClassViewModel extends ViewModel {
    private final List<NavigationLiveClassDataModel> liveClasses = new ArrayList<>();

    /**
     * The page of live classes from start on; a start of 0 begins the kept list again. Without an
     * answer the view shows its no-connection layout.
     */
    public void fetchNavigationLiveClasses(LiveVideosView view, int start) {
        view.loadingData(true);
        ApiClient.getInstance(Appx.context).getApi().getLiveClasses(start).enqueue(new RetrofitCallback<>(response -> {
            view.loadingData(false);
            if (response.isSuccessful() && response.body() != null) {
                List<NavigationLiveClassDataModel> page = response.body().getData() == null ? new ArrayList<>() : response.body().getData();
                if (start == 0) {
                    liveClasses.clear();
                }
                liveClasses.addAll(page);
                view.setLiveVideos(page);
            } else {
                view.setLayoutForNoConnection();
            }
        }));
    }

    /**
     * Whether any live class has been loaded.
     */
    public boolean isLiveClassPresent() {
        return !liveClasses.isEmpty();
    }

    /**
     * The live classes loaded so far.
     */
    public List<NavigationLiveClassDataModel> getLiveClassesList() {
        return liveClasses;
    }
}
