/*
 * Wrapper whose data field, mapped by name, holds both lists, or null when absent.
 */
package com.tornevo.core.model;

public class RecordedUpcomingResponseModel {
    private RecordedUpcomingDataModel data;

    public RecordedUpcomingDataModel getData() {
        return data;
    }
}
