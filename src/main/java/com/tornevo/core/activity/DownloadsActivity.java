package com.tornevo.core.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.tornevo.core.fragment.NewDownloadFragment;
import com.tornevo.core.model.NewDownloadModel;
import com.tornevo.core.viewmodel.NewDownloadViewModel;

import java.io.File;

/**
 * The downloads: the videos' tab and the PDFs' tab, opened on the "tab" extra's (0 the videos, 1
 * the PDFs), of the "courseid" extra's course.
 */
public class DownloadsActivity extends CustomAppCompatActivity {
    public static final int VIDEOS = 0;
    public static final int PDFS = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String courseId = getIntent().getStringExtra("courseid");
        hostScreen(savedInstanceState, new NewDownloadFragment(getIntent().getIntExtra("tab", VIDEOS), courseId == null ? "" : courseId));
    }

    /**
     * Hands the item to the downloads (kept as the latest PDF or video to download, saved under
     * the app's files) and opens them on its tab, where its download starts.
     */
    public static void download(Activity from, int tab, String id, String title, String courseId, String url) {
        String name = Uri.parse(url).getLastPathSegment();
        File file = new File(new File(from.getFilesDir(), "downloads"), Integer.toHexString(url.hashCode()) + "-" + name);
        NewDownloadModel model = new NewDownloadModel(id == null ? url : id, title, courseId == null ? "" : courseId, url, file.getPath(), "1");
        NewDownloadViewModel downloads = new NewDownloadViewModel();
        if (tab == PDFS) downloads.setLatestPdfDownloadModel(model);
        else downloads.setLatestVideoDownloadModel(model);
        from.startActivity(new Intent(from, DownloadsActivity.class).putExtra("tab", tab).putExtra("courseid", courseId));
    }
}
