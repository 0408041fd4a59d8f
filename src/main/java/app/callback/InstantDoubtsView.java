/*
 * Adds to BaseView an InstantDoubtsData setter, an upload callback carrying a boolean, a message
 * and a refId String, and an answer setter.
 */
package app.callback;

import com.tornevo.core.model.InstantDoubtsAnswerModel;
import com.tornevo.core.model.InstantDoubtsData;

public interface InstantDoubtsView extends BaseView {
    void setInstantDoubts(InstantDoubtsData list);

    void uploadStatus(boolean val, String msg, String refId);

    void setAnswer(InstantDoubtsAnswerModel response);
}
