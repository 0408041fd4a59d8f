/*
 * Declares no fields or methods, so it holds no data of its own.
 */
package com.tornevo.core.model.testSeriesModels;

public class TestSeriesCategoriesResponse {
}
