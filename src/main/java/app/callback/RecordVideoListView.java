/*
 * Receives recorded videos as a raw list, and the one that was selected.
 */
package app.callback;

import com.tornevo.core.model.AllRecordModel;

import java.util.List;

public interface RecordVideoListView extends BaseView {
    void setView(List recordVideos);

    void setSelectedRecordVideo(AllRecordModel allRecordModel);
}
