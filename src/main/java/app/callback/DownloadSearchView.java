/*
 * Download search callback. Unlike most callbacks here it also returns data: a NewDownloadModel
 * looked up by video id.
 */
package app.callback;

import com.tornevo.core.model.NewDownloadModel;

import com.tonyodev.fetch2.Download;

public interface DownloadSearchView extends BaseView {
    void setNoDownloadSearchLayout(int searchCount);

    void encryptFile(Download item);

    NewDownloadModel getNewDownloadModel(String videoId);

    void setSearchTerm(String searchTerm);
}
