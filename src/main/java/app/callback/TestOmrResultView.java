package app.callback;

import com.tornevo.core.model.TestOmrResultAttemptModel;

import java.util.List;

/**
 * A screen of a PDF test's OMR results: it is handed the user's attempts.
 */
public interface TestOmrResultView extends BaseView {
    void setOmrAttempts(List<TestOmrResultAttemptModel> attempts);
}
