/*
 * Test analysis callback that receives the rank model and the analysis model in separate calls.
 */
package app.callback;

import com.tornevo.core.model.RankModel;
import com.tornevo.core.model.TestAnalysisModel;

public interface TestAnalysisView extends BaseView {
    void setRank(RankModel rank);

    void setTestAnalysis(TestAnalysisModel analysis);
}
