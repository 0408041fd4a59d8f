package com.tornevo.core.model.testStats;

public class TestStatsResponse {
}
