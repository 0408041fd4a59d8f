package app.callback;

import com.tornevo.core.model.TestTitleModel;

import java.util.List;

/**
 * A screen listing the tests of a test series.
 */
public interface TestTitleListView {
    void setTestTitles(List<TestTitleModel> testTitles);

    void setLayoutForNoResult(String message);
}
