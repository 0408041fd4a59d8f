/*
 * Subjective test callback that shows a test model, selects a tab position, and refreshes.
 */
package app.callback;

import com.tornevo.core.model.TestSubjectiveModel;

public interface SubjectiveTestView extends BaseView {
    void setView(TestSubjectiveModel subjectiveModel);

    void setTabPosition(int position);

    void refresh();
}
