package app.callback;

import com.tornevo.core.model.FeedDataModel;

import java.util.List;

public interface FeedView extends BaseView {
    /**
     * Same signature as ListView.setView, so one implementation serves both.
     */
    void setView(List feeds);

    void click(FeedDataModel feed);
}
