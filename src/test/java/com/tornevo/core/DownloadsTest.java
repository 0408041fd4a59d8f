package com.tornevo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tornevo.core.activity.CustomExoPlayerActivity;
import com.tornevo.core.activity.DownloadsActivity;
import com.tornevo.core.activity.PdfViewerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;
import java.util.Arrays;

/**
 * A job alert's PDF and a special class's video, downloaded from their screens' Download, are in
 * the downloads' PDF and video tabs with their sizes; a deleted one is gone, with its file.
 */
public class DownloadsTest extends AppTest {

    /** Taps the screen's Download and opens the downloads it leads to. */
    private static DownloadsActivity download(Activity from) {
        RoboMenu menu = new RoboMenu(from);
        from.onCreateOptionsMenu(menu);
        assertEquals("Download", String.valueOf(menu.getItem(0).getTitle()));
        ((RoboMenuItem) menu.getItem(0)).click();
        Intent next = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(DownloadsActivity.class, next).setup().get();
    }

    private static String subtitle(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.row_subtitle)).getText().toString();
    }

    @Test
    public void twoDownloadsAppearInTheirTabsWithTheirSizesAndADeletedOneIsGone() throws Exception {
        restartServerWith(seed -> {
            seed.getAsJsonObject("configuration").getAsJsonObject("basic").addProperty("VIDEOS_IN_DOWNLOADS", "1");
            seed.getAsJsonObject("configuration").getAsJsonObject("basic").addProperty("PDF_IN_DOWNLOADS", "1");
        });
        startMain();
        PdfViewerActivity viewer = Robolectric.buildActivity(PdfViewerActivity.class, new Intent(RuntimeEnvironment.getApplication(), PdfViewerActivity.class)
                .putExtra("url", server.url() + "pdfs/sample.pdf").putExtra("title", "IBPS PO Prelims 2025 result").putExtra("save_flag", "1")).setup().get();
        DownloadsActivity pdfs = download(viewer);
        ViewPager pager = pdfs.findViewById(R.id.subscription_view_pager);
        assertEquals(1, pager.getCurrentItem());
        RecyclerView pdfList = pager.getChildAt(1).findViewById(R.id.downloads_list);
        waitFor(() -> rowTitles(pdfList).size() == 1 && subtitle(pdfList, 0).startsWith("Downloaded"));
        assertEquals(Arrays.asList("IBPS PO Prelims 2025 result"), rowTitles(pdfList));
        long pdfSize = new File("stubs/server/pdfs/sample.pdf").length();
        assertTrue(subtitle(pdfList, 0), subtitle(pdfList, 0).matches("Downloaded · [0-9.,]+ [kM]B"));

        CustomExoPlayerActivity player = Robolectric.buildActivity(CustomExoPlayerActivity.class, new Intent(RuntimeEnvironment.getApplication(), CustomExoPlayerActivity.class)
                .putExtra("url", server.url() + "videos/class.mp4?id=1502").putExtra("title", "Budget 2025 Special Live").putExtra("video_id", "1502")).setup().get();
        DownloadsActivity videos = download(player);
        ViewPager videoPager = videos.findViewById(R.id.subscription_view_pager);
        assertEquals(0, videoPager.getCurrentItem());
        RecyclerView videoList = videoPager.getChildAt(0).findViewById(R.id.downloads_list);
        waitFor(() -> rowTitles(videoList).size() == 1 && subtitle(videoList, 0).startsWith("Downloaded"));
        assertEquals(Arrays.asList("Budget 2025 Special Live"), rowTitles(videoList));
        File[] saved = new File(RuntimeEnvironment.getApplication().getFilesDir(), "downloads").listFiles();
        assertEquals(2, saved.length);
        assertTrue(Arrays.stream(saved).anyMatch(f -> f.length() == pdfSize));

        videoList.getChildAt(0).findViewById(R.id.row_action).performClick();
        waitFor(() -> rowTitles(videoList).isEmpty());
        assertEquals(1, new File(RuntimeEnvironment.getApplication().getFilesDir(), "downloads").listFiles().length);
        assertFalse(videoList.isShown());
        assertEquals("No videos in your downloads", ((TextView) videoPager.getChildAt(0).findViewById(R.id.download_empty_text)).getText().toString());
    }
}
