/*
 * Adds to BaseView a close callback, a TestQuestionSolutionModel list callback and a report error
 * callback; getSavedQuestions returns void and receives the list.
 */
package app.callback;

import com.tornevo.core.model.TestQuestionSolutionModel;

import java.util.List;

public interface SavedQuestionsView extends BaseView {
    void close();
    void getSavedQuestions(List<TestQuestionSolutionModel> list);
    void errorGeneratingReport();
}
