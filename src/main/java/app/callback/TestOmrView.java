/*
 * OMR test screen callback that sets user rank details and the UI, moves to a result or back to
 * the test, reports a report generation error, and closes.
 */
package app.callback;

import com.tornevo.core.model.TestOmrModel;
import com.tornevo.core.model.UserRankItem;

public interface TestOmrView extends BaseView {
    void setUserRankDetails(UserRankItem userRankDetailsModel);

    void setUi();

    void moveToResult(TestOmrModel model);

    void errorGeneratingReport();

    void close();

    void moveToTest(boolean success);
}
