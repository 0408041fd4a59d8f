/*
 * Receives quick link items and switches a loading state on or off.
 */
package app.callback;

import com.tornevo.core.model.QuickLinkDataModel;

import java.util.List;

public interface LoadingListView extends BaseView {
    void setList(List<QuickLinkDataModel> list);

    void loading(boolean b);
}
