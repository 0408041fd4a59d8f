/*
 * A subclass of DownloadRowsAdapter: add and updateProgress forward to its addDownload and
 * updateDownload, and open decides what a tap on a download does. Opening starts
 * CustomExoPlayerActivity with a bundle that holds a file URI built from the download's local
 * path, plus the matching model's title and id.
 */
package com.tornevo.core.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.tornevo.core.activity.CustomExoPlayerActivity;
import com.tornevo.core.model.CustomExoPlayerBundle;
import com.tornevo.core.model.NewDownloadModel;
import com.tonyodev.fetch2.Download;

import java.io.File;
import java.util.List;

import app.callback.DownloadActionsView;
import app.callback.DownloadSearchView;
import listeners.DownloadCallbacks;

/**
 * The downloaded videos; a finished one plays in the player from its saved file.
 */
public class NewDownloadAdapter extends DownloadRowsAdapter {
    private final DownloadCallbacks callbacks;

    public NewDownloadAdapter(DownloadActionsView actions, DownloadSearchView search, List<String> normalCourses, List<String> folderCourses, DownloadCallbacks callbacks) {
        super(actions, search, normalCourses, folderCourses);
        this.callbacks = callbacks;
    }

    public void add(Download download) {
        addDownload(download);
    }

    public void updateProgress(Download download, long etaInMilliSeconds, long downloadedBytesPerSecond) {
        updateDownload(download, etaInMilliSeconds, downloadedBytesPerSecond);
    }

    @Override
    protected void open(Context context, Download download, NewDownloadModel model) {
        context.startActivity(new Intent(context, CustomExoPlayerActivity.class)
                .putExtra("model", new CustomExoPlayerBundle(Uri.fromFile(new File(download.getFile())).toString(), model == null ? "" : model.getTitle()))
                .putExtra("video_id", model == null ? "" : model.getId()));
    }
}
