/*
 * Adds to BaseView an update callback and a loader whose first argument is a VideoDetailsView, a
 * separate receiver of an AllRecordModel.
 */
package app.callback;

public interface VideoDetailsLoaderView extends BaseView {
    void updateVideoView(final String user_id, final int position);

    void getVideoDetailsById(VideoDetailsView view, final String fid, String type, final String url, final String endTime);
}
