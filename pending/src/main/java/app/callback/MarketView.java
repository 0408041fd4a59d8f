package app.callback;

import com.tornevo.core.model.FeatureStocksDataModel;
import com.tornevo.core.model.SensexNiftyResponseModel;

import java.util.List;

public interface MarketView extends BaseView {

    /**
     * Only the Sensex/Nifty and featured-stocks callbacks are typed; the others take a raw List.
     */
    void setSensexNiftyData(SensexNiftyResponseModel responseModel);

    /**
     * A raw List gives no compile-time check on the element type.
     */
    void setTopGainersData(List responseModelList);

    void setTopLoosersData(List responseModelList);

    void setTrendingNewsData(List responseModelList);

    void setCommoditiesData(List responseModel);

    void setCurrencies(List responseModel);

    void setFeaturedStocksData(FeatureStocksDataModel responseModel);

    void setSearchData(List searchYoutubeVideosResponseModel);
}
