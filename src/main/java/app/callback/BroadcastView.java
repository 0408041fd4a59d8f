/*
 * Standalone callback, not a BaseView, taking a raw message List and a long count.
 */
package app.callback;

import java.util.List;

public interface BroadcastView {
    void setBroadcastMessages(List list);

    void setBroadcastCount(long count);
}
