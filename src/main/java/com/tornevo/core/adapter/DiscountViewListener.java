package com.tornevo.core.adapter;

import com.tornevo.core.model.TrendingNew;

/**
 * The actions on a market news row: read it, or share it as text.
 */
public interface DiscountViewListener {
    void readNow(TrendingNew model);

    void shareWithoutLinkNews(TrendingNew model);
}
