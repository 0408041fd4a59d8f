/*
 * Adds to BaseView one setter taking a raw List.
 */
package app.callback;

import java.util.List;

public interface RecordedCommentsView extends BaseView {
    void setRecordedComments(List list);
}
