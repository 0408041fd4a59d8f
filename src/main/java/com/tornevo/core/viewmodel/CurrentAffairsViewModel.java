package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.Appx;
import com.tornevo.core.model.CurrentAffairBytesResponseModel;

import app.callback.PagedListView;
import app.network.ApiClient;
import com.tornevo.core.fragment.RetrofitCallback;

/**
 * Current-affairs bytes, a page from the given offset in the app's language; a failed call goes
 * to the view's error layout.
 */
public class CurrentAffairsViewModel extends ViewModel {

    public void currentAffairBytes(PagedListView view, int start) {
        ApiClient.getInstance(Appx.context).getApi().getCurrentAffairsBytes(start, SettingViewModel.getLanguage(Appx.context))
                .enqueue(new RetrofitCallback<CurrentAffairBytesResponseModel>(response -> {
                    if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                        view.setBytes(response.body().getData());
                    } else {
                        view.setLayoutForApiError(response.message());
                    }
                }));
    }
}
