/*
 * Downloads the PDF at the "url" extra on a background thread, then renders it on the UI thread.
 * download returns null on any failure, and show then reports that the PDF cannot be displayed.
 * Otherwise show draws every page at screen width into bitmaps stacked in a scrolling column. For
 * saveable web addresses, the options menu also offers a download through DownloadsActivity.
 */
package com.tornevo.core.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;
import com.tornevo.core.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Shows the PDF at the "url" extra: it is downloaded into the app's cache and each page is drawn
 * by pdfium into an image, one under the other.
 */
public class PdfViewerActivity extends CustomAppCompatActivity {
    /**
     * Holds the status message first and then the page images under it.
     */
    private LinearLayout pages;
    private TextView message;
    /** The downloaded PDF, once it is in the cache. */
    public File file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        if (title != null) setTitle(title);
        ScrollView scroll = new ScrollView(this);
        pages = new LinearLayout(this);
        pages.setOrientation(LinearLayout.VERTICAL);
        message = new TextView(this);
        message.setText(R.string.loading);
        pages.addView(message);
        scroll.addView(pages);
        setContentView(scroll);
        String url = getIntent().getStringExtra("url");
        // The network read runs off the main thread, where Android forbids it; the result comes
        // back through runOnUiThread.
        new Thread(() -> {
            File pdf = download(url);
            runOnUiThread(() -> show(pdf));
        }).start();
    }

    private File download(String url) {
        try {
            File dir = new File(getCacheDir(), "pdfs");
            dir.mkdirs();
            // The file is named after the URL's last path segment, so ".../notes/ch1.pdf" becomes
            // pdfs/ch1.pdf, and a later download with the same name overwrites it.
            File pdf = new File(dir, String.valueOf(Uri.parse(url).getLastPathSegment()));
            try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(pdf)) {
                byte[] buffer = new byte[8192];
                // The loop stops when read returns 0 or -1 at the end of the stream.
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            }
            return pdf;
        } catch (Exception e) {
            return null;
        }
    }

    private void show(File pdf) {
        // The download can finish after the user has left, so drawing into a closing activity is
        // skipped.
        if (isFinishing() || isDestroyed()) return;
        if (pdf == null) {
            message.setText(R.string.pdf_cannot_show);
            return;
        }
        file = pdf;
        PdfiumCore core = null;
        PdfDocument document = null;
        try {
            core = new PdfiumCore(this);
            document = core.newDocument(ParcelFileDescriptor.open(pdf, ParcelFileDescriptor.MODE_READ_ONLY));
            int width = getResources().getDisplayMetrics().widthPixels;
            for (int i = 0; i < core.getPageCount(document); i++) {
                core.openPage(document, i);
                // Height keeps the page's aspect ratio using integer arithmetic: a 612 by 792
                // point page on a 1080 pixel wide screen gives 1080*792/612 = 1397 pixels.
                int height = width * core.getPageHeightPoint(document, i) / core.getPageWidthPoint(document, i);
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                core.renderPageBitmap(document, bitmap, i, 0, 0, width, height);
                ImageView page = new ImageView(this);
                page.setAdjustViewBounds(true);
                page.setImageBitmap(bitmap);
                pages.addView(page);
            }
            // The loading text is removed only after every page is drawn; on failure it stays and
            // shows the error.
            pages.removeView(message);
        } catch (Throwable e) {
            // pdfium's native library is built for Android devices; where it cannot load, the
            // page says so.
            message.setText(R.string.pdf_cannot_show);
        } finally {
            // document becomes non-null only after core was created, so core is not null here.
            if (document != null) core.closeDocument(document);
        }
    }

    /**
     * A PDF that may be saved ("save_flag" "1") can be downloaded, from the options menu.
     */
    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        String url = getIntent().getStringExtra("url");
        // Only PDFs marked saveable with an address starting "http" get the download entry.
        if ("1".equals(getIntent().getStringExtra("save_flag")) && url != null && url.startsWith("http")) {
            menu.add(0, R.id.menu_download, 0, R.string.download);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        if (item.getItemId() != R.id.menu_download) return super.onOptionsItemSelected(item);
        String url = getIntent().getStringExtra("url");
        DownloadsActivity.download(this, DownloadsActivity.PDFS, url, getIntent().getStringExtra("title"), null, url);
        return true;
    }
}
