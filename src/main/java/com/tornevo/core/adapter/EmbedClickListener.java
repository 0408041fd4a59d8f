package com.tornevo.core.adapter;

/**
 * Told that the user asked for a test series' demo, by the series' id.
 */
public interface EmbedClickListener {
    void insertDemoLead(String testSeriesId);
}
