/*
 * Receives test results as a raw list, or a noResult signal.
 */
package app.callback;

import java.util.List;

public interface TestResultsView extends BaseView {
    void noResult();

    void setResults(List beans);
}
