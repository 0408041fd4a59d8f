package app.callback;

import java.util.List;

public interface LoadingListView extends BaseView {
    /**
     * Same signature as ListStateView.setList, so one method satisfies both.
     */
    void setList(List list);

    void loading(boolean b);
}
