package com.tornevo.core.adapter;

import com.tornevo.core.model.AllRecordModel;

import app.callback.PopupView;

/**
 * What a row of a course's bonus contents asks of its screen: the video it picked, a video's
 * stream links, and whether the screen may be captured (no, unless the screen says so).
 */
public interface ContentListener {
    void getHlsLinks(String id, PopupView listener);

    void setSelectedRecordVideo(AllRecordModel allRecordModel);

    default boolean isScreenshotEnabled() {
        return false;
    }
}
