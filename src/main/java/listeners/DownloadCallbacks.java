package listeners;

import com.tonyodev.fetch2.Download;

/**
 * Told when a download has ended, well or not.
 */
public interface DownloadCallbacks {
    void onComplete(boolean success, Download download);
}
