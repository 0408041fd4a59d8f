package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tornevo.core.Appx;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestSeriesResponseModel;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.utils.LoginManager;

import java.util.ArrayList;
import java.util.List;

import app.callback.TestSeriesListView;
import app.network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The test series: the signed-in user's, and the one picked, kept in the app preferences for the
 * test screens.
 */
public class TestSeriesViewModel extends ViewModel {
    private static final String MY_TEST_SERIES = "MY_TEST_SERIES";
    private static final String SELECTED_TEST_SERIES = "SELECTED_TEST_SERIES";
    private static final String OFFLINE_TEST_SERIES = "OFFLINE_TEST_SERIES";
    private static final String IS_MY_TEST_SERIES = "IS_MY_TEST_SERIES";
    private static final String HIDE_SOLUTION = "HIDE_SOLUTION";

    private static void keep(String key, String value) {
        AppUtils.getSharedPreferences(Appx.context).edit().putString(key, value).apply();
    }

    public void fetchMyTestSeries(TestSeriesListView view) {
        int userId = Integer.parseInt(LoginManager.getInstance().getUserId());
        ApiClient.getInstance(Appx.context).getApi().getPurchasedTestSeries(userId).enqueue(new Callback<TestSeriesResponseModel>() {
            @Override
            public void onResponse(Call<TestSeriesResponseModel> call, Response<TestSeriesResponseModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    List<TestSeriesModel> testSeries = response.body().getData() == null ? new ArrayList<>() : response.body().getData();
                    keep(MY_TEST_SERIES, new Gson().toJson(testSeries));
                    view.setTestSeries(testSeries);
                } else {
                    view.setLayoutForNoConnection();
                }
            }

            @Override
            public void onFailure(Call<TestSeriesResponseModel> call, Throwable t) {
                view.setLayoutForNoConnection();
            }
        });
    }

    /**
     * The user's test series kept from the server, empty until it has answered.
     */
    public List<TestSeriesModel> getMyTestSeries() {
        String json = AppUtils.getSharedPreferences(Appx.context).getString(MY_TEST_SERIES, null);
        return json == null ? new ArrayList<>() : new Gson().fromJson(json, new TypeToken<List<TestSeriesModel>>() {
        }.getType());
    }

    public boolean isMyTestSeriesPresent() {
        return !getMyTestSeries().isEmpty();
    }

    public void setSelectedTestSeries(TestSeriesModel testSeries) {
        keep(SELECTED_TEST_SERIES, new Gson().toJson(testSeries));
    }

    public void setOfflineTestSeries(TestSeriesModel testSeries) {
        keep(OFFLINE_TEST_SERIES, new Gson().toJson(testSeries));
    }

    public void setMyTestSeries(boolean mine) {
        keep(IS_MY_TEST_SERIES, String.valueOf(mine));
    }

    public void setHideSolution(boolean hide) {
        keep(HIDE_SOLUTION, String.valueOf(hide));
    }
}
