package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.Appx;
import com.tornevo.core.fragment.RetrofitCallback;
import com.tornevo.core.model.TelegramModel;

import java.util.List;

import app.callback.TelegramListView;
import app.network.ApiClient;

/**
 * The telegram and chat links of an item.
 */
public class TelegramViewModel extends ViewModel {

    /**
     * The links of the item with this id and type; none, or no answer, shows the no-data layout.
     */
    public void fetch(TelegramListView view, String itemId, String itemType) {
        ApiClient.getInstance(Appx.context).getApi().getTelegramLink(itemId, itemType).enqueue(new RetrofitCallback<>(response -> {
            List<TelegramModel> links = response.isSuccessful() && response.body() != null ? response.body().getData() : null;
            if (links == null || links.isEmpty()) {
                view.setNoDataLayout();
            } else {
                view.setTelegramList(links);
            }
        }));
    }
}
