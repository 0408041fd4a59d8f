package com.tornevo.core.fragment;

import com.tonyodev.fetch2.AbstractFetchListener;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Error;

/**
 * A downloads screen's listener, told apart by case: 1, the downloaded PDFs, whose rows follow
 * each download's progress and end, and whose finished files are encrypted as the code says.
 */
public class FragmentFetchListener extends AbstractFetchListener {
    private final Object owner;
    private final int which;

    public FragmentFetchListener(Object owner, int which) {
        this.owner = owner;
        this.which = which;
    }

    private void update(Download download) {
        if (which == 1) ((NewDownloadPdfFragment) owner).callUpdate(download);
    }

    @Override
    public void onQueued(Download download, boolean waitingOnNetwork) {
        update(download);
    }

    @Override
    public void onProgress(Download download, long etaInMilliSeconds, long downloadedBytesPerSecond) {
        update(download);
    }

    @Override
    public void onCompleted(Download download) {
        update(download);
        if (which == 1) ((NewDownloadPdfFragment) owner).encryptFile(download);
    }

    @Override
    public void onError(Download download, Error error, Throwable throwable) {
        update(download);
    }

    @Override
    public void onPaused(Download download) {
        update(download);
    }

    @Override
    public void onResumed(Download download) {
        update(download);
    }
}
