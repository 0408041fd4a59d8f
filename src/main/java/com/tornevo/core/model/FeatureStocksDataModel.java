/*
 * Wraps the list under the featured_stocks key, which Gson fills with FeaturedStocksModel entries.
 * When the key is absent, the list stays null.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The featured shares of the featured-stocks answer.
 */
public class FeatureStocksDataModel {
    @SerializedName("featured_stocks")
    private List<FeaturedStocksModel> featuredStocks;

    public List<FeaturedStocksModel> getFeaturedStocks() {
        return featuredStocks;
    }
}
