/*
 * Download lifecycle callback that receives progress counts, the saved file with a path, or an
 * IOException on failure.
 */
package app.callback;

import java.io.File;
import java.io.IOException;

public interface DownloadCallback {
    void onFileSaved(File decryptedFile, String redirectedPath);


    void onProgressUpdate(int downloaded, int total);

    void onDownloadFailed(IOException e);
}
