/*
 * Adds to BaseView one setter taking a List of String.
 */
package app.callback;

import java.util.List;

public interface SimpleListView extends BaseView{
    void setView(List<String> list);
}
