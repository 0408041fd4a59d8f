/*
 * Robolectric test that downloads a PDF from PdfViewerActivity and a video from
 * CustomExoPlayerActivity, each through download, which inflates the screen's options menu into a
 * RoboMenu, checks that its first item is Download, selects it and builds DownloadsActivity from
 * the intent that follows. In that screen's pager, list picks the page whose list uses a given
 * adapter type, DownloadFileAdapter for PDFs and NewDownloadAdapter for videos. The saved files
 * are then counted in the app's files directory under downloads, before and after a delete.
 */
package com.tornevo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tornevo.core.activity.CustomExoPlayerActivity;
import com.tornevo.core.activity.DownloadsActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.adapter.DownloadFileAdapter;
import com.tornevo.core.adapter.NewDownloadAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

import java.io.File;
import java.util.Arrays;

/**
 * A job alert's PDF and a special class's video, downloaded from their screens' Download, are in
 * the downloads' PDF and video tabs with their sizes; a deleted one is gone, with its file.
 */
public class DownloadsTest extends AppTest {

    /** Taps the screen's Download and opens the downloads it leads to. */
    private static DownloadsActivity download(Activity from) {
        // Inflating the menu into a RoboMenu lets the test read the first item's title and select
        // that same item, as a tap would.
        RoboMenu menu = new RoboMenu(from);
        from.onCreateOptionsMenu(menu);
        assertEquals("Download", String.valueOf(menu.getItem(0).getTitle()));
        from.onOptionsItemSelected(menu.getItem(0));
        Intent next = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(DownloadsActivity.class, next).setup().get();
    }

    /** The downloads' list of the page whose list shows with that adapter. */
    private static RecyclerView list(ViewPager pager, Class<?> adapter) {
        // Only the pages the ViewPager has already created are searched.
        for (int i = 0; i < pager.getChildCount(); i++) {
            RecyclerView list = pager.getChildAt(i).findViewById(R.id.downloads_list);
            if (adapter.isInstance(list.getAdapter())) return list;
        }
        throw new AssertionError("no page lists with " + adapter.getSimpleName());
    }

    private static String subtitle(RecyclerView list, int row) {
        // Reads the subtitle view of the laid-out row at that child index.
        return ((TextView) list.getChildAt(row).findViewById(R.id.row_subtitle)).getText().toString();
    }

    @Test
    public void twoDownloadsAppearInTheirTabsWithTheirSizesAndADeletedOneIsGone() throws Exception {
        startMain();
        // The viewer gets the same url, title and save_flag extras that a daily current affairs
        // row sends.
        PdfViewerActivity viewer = Robolectric.buildActivity(PdfViewerActivity.class, new Intent(RuntimeEnvironment.getApplication(), PdfViewerActivity.class)
                .putExtra("url", server.url() + "pdfs/sample.pdf").putExtra("title", "IBPS PO Prelims 2025 result").putExtra("save_flag", "1")).setup().get();
        DownloadsActivity pdfs = download(viewer);
        ViewPager pager = pdfs.findViewById(R.id.subscription_view_pager);
        // The downloads screen opens on page 1 for a PDF and on page 0 for a video.
        assertEquals(1, pager.getCurrentItem());
        RecyclerView pdfList = list(pager, DownloadFileAdapter.class);
        // The subtitle starting with "Downloaded" marks the file as finished.
        waitFor(() -> rowTitles(pdfList).size() == 1 && subtitle(pdfList, 0).startsWith("Downloaded"));
        assertEquals(Arrays.asList("IBPS PO Prelims 2025 result"), rowTitles(pdfList));
        long pdfSize = new File("stubs/server/pdfs/sample.pdf").length();
        // The PDF page shows the raw byte count, for example "Downloaded · 1024 B" for a 1024-byte
        // file.
        assertEquals("Downloaded · " + pdfSize + " B", subtitle(pdfList, 0));

        CustomExoPlayerActivity player = Robolectric.buildActivity(CustomExoPlayerActivity.class, new Intent(RuntimeEnvironment.getApplication(), CustomExoPlayerActivity.class)
                .putExtra("url", server.url() + "videos/class.mp4?id=1502").putExtra("title", "Budget 2025 Special Live").putExtra("video_id", "1502")).setup().get();
        DownloadsActivity videos = download(player);
        ViewPager videoPager = videos.findViewById(R.id.subscription_view_pager);
        assertEquals(0, videoPager.getCurrentItem());
        RecyclerView videoList = list(videoPager, NewDownloadAdapter.class);
        waitFor(() -> rowTitles(videoList).size() == 1 && subtitle(videoList, 0).startsWith("Downloaded"));
        assertEquals(Arrays.asList("Budget 2025 Special Live"), rowTitles(videoList));
        long videoSize = new File("stubs/server/videos/class.mp4").length();
        // The video page formats the size with Formatter.formatShortFileSize instead of raw bytes.
        assertEquals("Downloaded · " + Formatter.formatShortFileSize(videos, videoSize), subtitle(videoList, 0));
        File[] saved = new File(RuntimeEnvironment.getApplication().getFilesDir(), "downloads").listFiles();
        // Both downloads are saved as files, and one of them has the PDF's exact length.
        assertEquals(2, saved.length);
        assertTrue(Arrays.stream(saved).anyMatch(f -> f.length() == pdfSize));

        // The row's action button deletes the video download.
        videoList.getChildAt(0).findViewById(R.id.row_action).performClick();
        waitFor(() -> rowTitles(videoList).isEmpty());
        // Only the PDF's file is left.
        assertEquals(1, new File(RuntimeEnvironment.getApplication().getFilesDir(), "downloads").listFiles().length);
        assertFalse(videoList.isShown());
        // With no rows, the list is hidden and its parent shows the empty text.
        assertEquals("No videos in your downloads", ((TextView) ((View) videoList.getParent()).findViewById(R.id.download_empty_text)).getText().toString());
    }
}
