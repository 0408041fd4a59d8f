/*
 * Receives an unread count as a boxed Long, which may be null. It does not extend BaseView.
 */
package app.callback;

public interface UnreadCountView {
    void setUnReadCount(Long unReadCount);
}
