/*
 * Adds to BaseView a refresh callback and a reply click that carries the DoubtCommentModel.
 */
package app.callback;

import com.tornevo.core.model.DoubtCommentModel;

public interface DoubtReplyView extends BaseView {
    void refreshData();
    void onReplyClick(DoubtCommentModel item);
}
