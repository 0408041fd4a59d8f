/*
 * Receives the feed items to list and the one that was clicked.
 */
package app.callback;

import com.tornevo.core.model.FeedDataModel;

import java.util.List;

public interface FeedView extends BaseView {
    void setView(List<FeedDataModel> feeds);

    void click(FeedDataModel feed);
}
