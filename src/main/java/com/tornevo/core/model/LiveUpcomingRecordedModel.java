package com.tornevo.core.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A course's live, upcoming and recorded special classes.
 */
public class LiveUpcomingRecordedModel extends UpcomingLiveModel {
    private List<LiveVideoModel> recorded = new ArrayList<>();

    public List<LiveVideoModel> getRecorded() {
        return recorded;
    }
}
