/*
 * Adds to BaseView a raw-List data setter and a separate no-data callback.
 */
package app.callback;

import java.util.List;

public interface DataListView2 extends BaseView {
    void setData(List data);

    void noData();
}
