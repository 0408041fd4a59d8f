package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Classes live now, those to come and those recorded.
 */
public class LiveUpcomingRecordedModel extends UpcomingLiveModel {
    @SerializedName("recorded")
    private List<LiveVideoModel> recorded = new ArrayList<>();

    public List<LiveVideoModel> getRecorded() {
        return recorded;
    }
}
