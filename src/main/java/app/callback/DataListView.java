/*
 * Receives a raw data list, or a signal to show the no-data layout instead.
 */
package app.callback;

import java.util.List;

public interface DataListView extends BaseView {
    void setData(List dataList);

    void setNoDataLayout();
}
