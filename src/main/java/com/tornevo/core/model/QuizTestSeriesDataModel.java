package com.tornevo.core.model;

/**
 * A quiz test series: a test series (its id, title, test count and price) that the Live Tests
 * screen lists and whose tests open as any series' do.
 */
public class QuizTestSeriesDataModel extends TestSeriesModel {
}
