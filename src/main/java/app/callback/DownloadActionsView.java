/*
 * Download list actions. Pause, resume and retry address an item by its list position, removal
 * passes the Fetch Download itself, and a checked flag is set per course id.
 */
package app.callback;

import com.tonyodev.fetch2.Download;

public interface DownloadActionsView extends BaseView {

    void onPauseDownload(int position);

    void onResumeDownload(int position);

    void onRetryDownload(int position);

    void onRemoveDownload(Download item);

    void setCourseIdChecked(boolean b, String courseId);
}
