/*
 * Gson maps the keys recorded and upcoming to these fields by their names, since there are no
 * annotations. Both lists start empty and are returned live, not copied, so a caller's additions
 * change this model.
 */
package com.tornevo.core.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A course's recorded classes and its upcoming ones.
 */
public class RecordedUpcomingDataModel {
    private List<AllRecordModel> recorded = new ArrayList<>();
    private List<LiveVideoModel> upcoming = new ArrayList<>();

    public List<AllRecordModel> getRecorded() {
        return recorded;
    }

    public List<LiveVideoModel> getUpcoming() {
        return upcoming;
    }
}
