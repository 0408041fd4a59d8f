package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.google.gson.reflect.TypeToken;
import com.tornevo.core.Appx;
import com.tornevo.core.fragment.RetrofitCallback;
import com.tornevo.core.model.AllShareModel;
import com.tornevo.core.model.SensexNiftyResponseModel;
import com.tornevo.core.model.TopGainerX;
import com.tornevo.core.model.TopLooser;
import com.tornevo.core.model.TrendingNew;
import com.tornevo.core.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.callback.MarketView;
import app.callback.ShareView;
import app.callback.StockCompaniesView;
import app.network.ApiClient;
import app.network.ApiService;

/**
 * The market figures of the finance screens: the indices' ticker, the day's top gainers and
 * losers, and the market news. Each answer is kept in the app preferences, so a screen shows the
 * last one at once and the next one when it arrives; without an answer the view is handed an empty
 * list (or no indices) and hides the section.
 */
public class SensexDataViewModel extends ViewModel {
    private static final String SEN_NIFTY = "SEN_NIFTY_DATA";
    private static final String TOP_GAINERS = "TOP_GAINERS";
    private static final String TOP_LOOSERS = "TOP_LOOSERS";
    private static final String TRENDING_NEWS = "TRENDING_NEWS";

    private static ApiService api() {
        return ApiClient.getInstance(Appx.context).getApi();
    }

    public void getSenNiftyData(MarketView view) {
        api().getSensexNiftyStocks().enqueue(new RetrofitCallback<>(response -> {
            SensexNiftyResponseModel indices = response.isSuccessful() ? response.body() : null;
            if (indices != null) {
                AppUtils.putJson(SEN_NIFTY, indices);
            }
            view.setSensexNiftyData(indices);
        }));
    }

    /**
     * The indices kept from the last answer, or null before any.
     */
    public SensexNiftyResponseModel getCachedSenNifty() {
        return AppUtils.getJson(SEN_NIFTY, SensexNiftyResponseModel.class);
    }

    public void getTopGainers(MarketView view) {
        api().getTopGainers().enqueue(new RetrofitCallback<>(response -> {
            List<TopGainerX> gainers = response.isSuccessful() && response.body() != null && response.body().getData() != null
                    ? response.body().getData() : new ArrayList<>();
            if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                AppUtils.putJson(TOP_GAINERS, gainers);
            }
            view.setTopGainersData(gainers);
        }));
    }

    /**
     * The top gainers kept from the last answer, an empty list before any.
     */
    public List<TopGainerX> getTopGainers() {
        List<TopGainerX> gainers = AppUtils.getJson(TOP_GAINERS, new TypeToken<List<TopGainerX>>() {
        }.getType());
        return gainers == null ? new ArrayList<>() : gainers;
    }

    public void getTopLoosers(MarketView view) {
        api().getTopLoosers().enqueue(new RetrofitCallback<>(response -> {
            List<TopLooser> losers = response.isSuccessful() && response.body() != null && response.body().getData() != null
                    ? response.body().getData() : new ArrayList<>();
            if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                AppUtils.putJson(TOP_LOOSERS, losers);
            }
            view.setTopLoosersData(losers);
        }));
    }

    public List<TopLooser> getTopLoosers() {
        List<TopLooser> losers = AppUtils.getJson(TOP_LOOSERS, new TypeToken<List<TopLooser>>() {
        }.getType());
        return losers == null ? new ArrayList<>() : losers;
    }

    public void getTrendingNews(MarketView view) {
        api().getTrendingNews().enqueue(new RetrofitCallback<>(response -> {
            List<TrendingNew> news = response.isSuccessful() && response.body() != null && response.body().getData() != null
                    ? response.body().getData() : new ArrayList<>();
            if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                AppUtils.putJson(TRENDING_NEWS, news);
            }
            view.setTrendingNewsData(news);
        }));
    }

    public List<TrendingNew> getTrendingNews() {
        List<TrendingNew> news = AppUtils.getJson(TRENDING_NEWS, new TypeToken<List<TrendingNew>>() {
        }.getType());
        return news == null ? new ArrayList<>() : news;
    }

    /** The shares whose name or ticker holds the query, for the view's search results; none when the call fails. */
    public void searchShares(MarketView view, String query) {
        api().getAllShares(query).enqueue(new RetrofitCallback<>(response -> {
            List<AllShareModel> shares = response.isSuccessful() && response.body() != null ? response.body().getData() : null;
            view.setSearchData(shares == null ? new ArrayList<>() : shares);
        }));
    }

    /** The share with this ticker for the view; the server's message when it has none. */
    /** The companies the stock tracker follows, for the view; without an answer the view shows the server's down message. */
    public void getStockCompanies(StockCompaniesView view) {
        api().getStockCompanies(new HashMap<>()).enqueue(new RetrofitCallback<>(response -> {
            if (response.isSuccessful() && response.body() != null) {
                view.setStockCompanies(response.body().getData() == null ? new ArrayList<>() : response.body().getData());
            } else {
                view.setLayoutForNoResult(Appx.context.getString(com.tornevo.core.R.string.server_down));
            }
        }));
    }

    public void getShareDetails(ShareView view, String tickerId) {
        api().getShareDetails(tickerId).enqueue(new RetrofitCallback<>(response -> {
            if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                view.setShareData(response.body().getData());
            } else {
                view.emptyDataSet(response.body() != null ? response.body().getMessage() : Appx.context.getString(com.tornevo.core.R.string.server_down));
            }
        }));
    }
}
