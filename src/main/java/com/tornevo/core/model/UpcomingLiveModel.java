package com.tornevo.core.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A course's live and upcoming special classes.
 */
public class UpcomingLiveModel {
    private List<LiveVideoModel> live = new ArrayList<>();
    private List<LiveVideoModel> upcoming = new ArrayList<>();

    public List<LiveVideoModel> getLive() {
        return live;
    }

    public List<LiveVideoModel> getUpcoming() {
        return upcoming;
    }
}
