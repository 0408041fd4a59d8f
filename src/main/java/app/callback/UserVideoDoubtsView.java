/*
 * Adds to BaseView one setter taking a raw List.
 */
package app.callback;

import java.util.List;

public interface UserVideoDoubtsView extends BaseView{
    void setUserVideoDoubts(List list);
}
