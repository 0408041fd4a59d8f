/*
 * Reuses DownloadRowsAdapter's listing of downloads and supplies only how a finished one opens.
 * The saved file path becomes a file URI string, which is passed to PdfViewerActivity along with
 * the model's title.
 */
package com.tornevo.core.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.model.NewDownloadModel;
import com.tonyodev.fetch2.Download;

import java.io.File;
import java.util.List;

import app.callback.DownloadActionsView;
import app.callback.DownloadSearchView;

/**
 * The downloaded PDFs; a finished one opens in the PDF viewer from its saved file.
 */
public class DownloadFileAdapter extends DownloadRowsAdapter {
    private final Activity activity;

    public DownloadFileAdapter(Activity activity, DownloadActionsView actions, DownloadSearchView search, List<String> normalCourses, List<String> folderCourses) {
        super(actions, search, normalCourses, folderCourses);
        this.activity = activity;
    }

    @Override
    protected void open(Context context, Download download, NewDownloadModel model) {
        // The URI is sent under the url extra. With no model, the title extra is an empty string.
        // The stored activity starts the viewer, and the context argument is not used.
        activity.startActivity(new Intent(activity, PdfViewerActivity.class).putExtra("url", Uri.fromFile(new File(download.getFile())).toString())
                .putExtra("title", model == null ? "" : model.getTitle()));
    }
}
