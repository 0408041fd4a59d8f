package com.tornevo.core.viewmodel;

import android.widget.Toast;

import androidx.lifecycle.ViewModel;

import com.google.gson.reflect.TypeToken;
import com.tornevo.core.Appx;
import com.tornevo.core.R;
import com.tornevo.core.model.ConfigurationModel;
import com.tornevo.core.model.CustomResponse;
import com.tornevo.core.model.SliderModel;
import com.tornevo.core.model.SliderResponse;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.utils.LoginManager;

import java.util.List;

import app.callback.BaseView;
import app.callback.SliderView3;
import app.network.ApiClient;
import app.network.ApiService;
import config.AppConfig;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The account and app-wide data that the screens share: the configuration, the currencies and
 * the user's currency, and the account itself.
 */
public class DashboardViewModel extends ViewModel {
    private static final String CURRENCIES = "currencies";
    private static final String CURRENCY = "currency";
    private static final String SLIDER_DATA = "SLIDER_DATA";

    public ConfigurationModel getConfigurationModel() {
        return AppConfig.getConfig();
    }

    /**
     * The currencies kept from the server, or null when none are.
     */
    public List<String> getCurrencies() {
        return AppUtils.getJson(CURRENCIES, new TypeToken<List<String>>() {
        }.getType());
    }

    public String getCurrency() {
        return AppUtils.getSharedPreferences(Appx.context).getString(CURRENCY, null);
    }

    public void setCurrency(String currency) {
        AppUtils.getSharedPreferences(Appx.context).edit().putString(CURRENCY, currency).apply();
    }

    /**
     * Loads the home slider, or the study pass slider, from the server and keeps it for
     * getSliderData, then tells the view. Without an answer the view gets the slides kept earlier.
     */
    public void fetchSliderData(SliderView3 view, boolean studyPass) {
        ApiService api = ApiClient.getInstance(Appx.context).getApi();
        int userId = Integer.parseInt(LoginManager.getInstance().getUserId());
        (studyPass ? api.getStudyPassSlider("-1", userId) : api.getSlider("-1", userId)).enqueue(new Callback<SliderResponse>() {
            @Override
            public void onResponse(Call<SliderResponse> call, Response<SliderResponse> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    AppUtils.putJson(SLIDER_DATA, response.body().getData());
                }
                view.setSlider();
            }

            @Override
            public void onFailure(Call<SliderResponse> call, Throwable t) {
                view.setSlider();
            }
        });
    }

    /**
     * The slides kept from the server, or null when none are.
     */
    public List<SliderModel> getSliderData() {
        return AppUtils.getJson(SLIDER_DATA, new TypeToken<List<SliderModel>>() {
        }.getType());
    }

    /**
     * Asks the server to disable the signed-in account; once it has, the view logs out.
     */
    public void disableAccount(BaseView view) {
        view.showPleaseWaitDialog();
        ApiClient.getInstance(Appx.context).getApi().disableUserAccount().enqueue(new Callback<CustomResponse>() {
            @Override
            public void onResponse(Call<CustomResponse> call, Response<CustomResponse> response) {
                view.dismissPleaseWaitDialog();
                CustomResponse body = response.body();
                if (response.isSuccessful() && body != null && !"failed".equals(body.getRespStatus())) {
                    view.logout();
                } else {
                    Toast.makeText(Appx.context, body != null ? body.getRespMessage() : Appx.context.getString(R.string.server_down), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CustomResponse> call, Throwable t) {
                view.dismissPleaseWaitDialog();
                Toast.makeText(Appx.context, R.string.server_down, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
