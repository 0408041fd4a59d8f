/*
 * Receives one StudyPassContentData model for the content count display.
 */
package app.callback;

import com.tornevo.core.model.StudyPassContentData;

public interface ContentCountView extends BaseView {
    void setContentCount(StudyPassContentData model);
}
