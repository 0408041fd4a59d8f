/*
 * Adds to BaseView eight data setters, one per market response type. Only setSensexNiftyData and
 * setFeaturedStocksData take a single model; the other six take typed Lists, so list and
 * single-model data reach an implementer through separate calls.
 */
package app.callback;

import com.tornevo.core.model.AllShareModel;
import com.tornevo.core.model.CommoditiesModel;
import com.tornevo.core.model.CurrencyModel;
import com.tornevo.core.model.FeatureStocksDataModel;
import com.tornevo.core.model.SensexNiftyResponseModel;
import com.tornevo.core.model.TopGainerX;
import com.tornevo.core.model.TopLooser;
import com.tornevo.core.model.TrendingNew;

import java.util.List;

public interface MarketView extends BaseView {

    void setSensexNiftyData(SensexNiftyResponseModel responseModel);

    /**
     * Gainers and losers use distinct element types, TopGainerX and TopLooser, so one list cannot
     * be passed to both setters.
     */
    void setTopGainersData(List<TopGainerX> responseModelList);

    void setTopLoosersData(List<TopLooser> responseModelList);

    void setTrendingNewsData(List<TrendingNew> responseModelList);

    void setCommoditiesData(List<CommoditiesModel> responseModel);

    void setCurrencies(List<CurrencyModel> responseModel);

    void setFeaturedStocksData(FeatureStocksDataModel responseModel);

    void setSearchData(List<AllShareModel> searchYoutubeVideosResponseModel);
}
