/*
 * Splits live videos into live and upcoming lists. Both start empty and Gson runs the no-argument
 * constructor, so an absent key leaves an empty list, not null.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Classes live now and those to come.
 */
public class UpcomingLiveModel {
    @SerializedName("live")
    private List<LiveVideoModel> live = new ArrayList<>();
    @SerializedName("upcoming")
    private List<LiveVideoModel> upcoming = new ArrayList<>();

    public List<LiveVideoModel> getLive() {
        return live;
    }

    public List<LiveVideoModel> getUpcoming() {
        return upcoming;
    }
}
