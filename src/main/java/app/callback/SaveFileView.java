/*
 * Asks the implementer to save the file described by a SaveFileData.
 */
package app.callback;

import files.SaveFileData;

public interface SaveFileView extends BaseView {
    void saveFile(SaveFileData data);
}
