/*
 * Adds to BaseView one callback receiving a String-to-Object map rather than a typed model.
 */
package app.callback;

import java.util.Map;

public interface CompletionView extends BaseView {
    void markedAsCompleted(Map<String, Object> stringObjectMap);
}
