/*
 * Holds three booleans that are set at construction and can be changed later through setters; it
 * has no @SerializedName keys.
 */
package com.tornevo.core.model;

/**
 * Which tabs a topic's YouTube classes show, and whether the recorded content comes first.
 */
public class FreeCourseTabOrdering {
    private boolean recordedAsFirst;
    private boolean liveAndUpcoming;
    private boolean onlyLive;

    /**
     * All three parameters are booleans, so passing them in the wrong order still compiles; keep
     * the order recordedAsFirst, liveAndUpcoming, onlyLive.
     */
    public FreeCourseTabOrdering(boolean recordedAsFirst, boolean liveAndUpcoming, boolean onlyLive) {
        this.recordedAsFirst = recordedAsFirst;
        this.liveAndUpcoming = liveAndUpcoming;
        this.onlyLive = onlyLive;
    }

    public boolean getRecordedAsFirst() {
        return recordedAsFirst;
    }

    public void setRecordedAsFirst(boolean recordedAsFirst) {
        this.recordedAsFirst = recordedAsFirst;
    }

    public boolean getLiveAndUpcoming() {
        return liveAndUpcoming;
    }

    public void setLiveAndUpcoming(boolean liveAndUpcoming) {
        this.liveAndUpcoming = liveAndUpcoming;
    }

    public boolean getOnlyLive() {
        return onlyLive;
    }

    public void setOnlyLive(boolean onlyLive) {
        this.onlyLive = onlyLive;
    }
}
