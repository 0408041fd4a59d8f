/*
 * Standalone click callback passing the question model, a List of Object and an int position.
 */
package app.callback;

import com.tornevo.core.model.TestQuestionModel;

import java.util.List;

public interface FullSolutionListener {
    void OnFullSolutionClick(TestQuestionModel questionModel, List<Object> list, int position);
}
