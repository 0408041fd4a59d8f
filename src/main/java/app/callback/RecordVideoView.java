/*
 * Recorded video callback that carries a selected video, a video's links with a raw Vimeo URL
 * list, or a request to fetch Vimeo URLs for a study material model.
 */
package app.callback;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllRecordYoutubeClassModel;

import java.util.List;

public interface RecordVideoView extends BaseView {
    void setSelectedRecordVideo(AllRecordModel model);

    void setVideoLinks(AllRecordYoutubeClassModel dataModel, List vimeoUrlList);

    void fetchVimeoUrls(AllRecordYoutubeClassModel studyMaterial);
}
