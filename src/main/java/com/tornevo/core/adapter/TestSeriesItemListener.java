package com.tornevo.core.adapter;

import com.tornevo.core.model.TestSeriesModel;

/**
 * The actions of a test series row: buying it and asking for its demo.
 */
public interface TestSeriesItemListener {
    void startPayment(TestSeriesModel testSeries);

    void insertDemoLead(String testSeriesId);
}
