/*
 * Loads the combos from the server, stores them as JSON in the app preferences and hands them to
 * the view. getCombo reads that stored list back, and setSelectedCombo stores the user's pick
 * under its own key. A failed call or an answer without a body leaves the stored list as it was
 * and shows the view's no-connection layout.
 */
package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.google.gson.reflect.TypeToken;
import com.tornevo.core.Appx;
import com.tornevo.core.model.ComboModel;
import com.tornevo.core.model.ComboResponseModel;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.utils.LoginManager;

import java.util.ArrayList;
import java.util.List;

import app.callback.CombosView;
import app.network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The combos on sale, kept in the app preferences with the one the user picked.
 */
public class ComboViewModel extends ViewModel {
    private static final String COMBOS = "COMBOS";
    private static final String SELECTED_COMBO = "SELECTED_COMBO";

    public void fetchCombos(CombosView view) {
        // The user id is empty when nobody is signed in.
        ApiClient.getInstance(Appx.context).getApi().getCombos(0, LoginManager.getInstance().getUserId()).enqueue(new Callback<ComboResponseModel>() {
            @Override
            public void onResponse(Call<ComboResponseModel> call, Response<ComboResponseModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // A body with no data stores and shows an empty list, so a later getCombo
                    // returns empty rather than an older list.
                    List<ComboModel> combos = response.body().getData() == null ? new ArrayList<>() : response.body().getData();
                    AppUtils.putJson(COMBOS, combos);
                    view.setCombos(combos);
                } else {
                    view.setLayoutForNoConnection();
                }
            }

            @Override
            public void onFailure(Call<ComboResponseModel> call, Throwable t) {
                view.setLayoutForNoConnection();
            }
        });
    }

    /**
     * The combos kept from the server, empty until it has answered.
     */
    public List<ComboModel> getCombo() {
        List<ComboModel> combos = AppUtils.getJson(COMBOS, new TypeToken<List<ComboModel>>() {
        }.getType());
        // A null read is turned into an empty list, so callers can iterate without checking.
        return combos == null ? new ArrayList<>() : combos;
    }

    public void setSelectedCombo(ComboModel combo) {
        AppUtils.putJson(SELECTED_COMBO, combo);
    }
}
