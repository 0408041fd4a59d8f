/*
 * Receives one raw list. Its simple name matches android.widget.ListView, so a file that uses both
 * must qualify one of them.
 */
package app.callback;

import java.util.List;

public interface ListView extends BaseView {
    void setView(List list);
}
