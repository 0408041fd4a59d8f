/*
 * Adds to BaseView a ShareDetailsModel setter and an empty-data callback with a String.
 */
package app.callback;

import com.tornevo.core.model.ShareDetailsModel;

public interface ShareView extends BaseView {
    void setShareData(ShareDetailsModel shareDetailsModel);

    void emptyDataSet(String messaege);
}
