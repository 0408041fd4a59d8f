/*
 * Result callback that moves to the result screen with a paper and two raw lists, reports a report
 * generation error, or closes.
 */
package app.callback;

import com.tornevo.core.model.TestPaperModel;

import java.util.List;

public interface TestPaperResultView extends BaseView {
    void moveToResultFragment(TestPaperModel model, List beans, List userRankDetailsModel);

    void errorGeneratingReport();

    void close();
}
