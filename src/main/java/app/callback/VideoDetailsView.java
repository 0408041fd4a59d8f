/*
 * Standalone callback, not a BaseView, receiving one AllRecordModel.
 */
package app.callback;

import com.tornevo.core.model.AllRecordModel;

public interface VideoDetailsView {
    void setVideoDetails(AllRecordModel model);
}
