package com.tornevo.core.adapter;

import com.tornevo.core.model.ExamSpecialModel;

/**
 * A special tapped to watch.
 */
public interface WatchClickListener {
    void onWatchClick(ExamSpecialModel exam);
}
