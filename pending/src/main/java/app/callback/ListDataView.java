package app.callback;

import java.util.List;

public interface ListDataView extends BaseView {
    /**
     * Same signature as DataListView.setData, so one method satisfies both interfaces.
     */
    void setData(List dataList);

    void noData();
}
