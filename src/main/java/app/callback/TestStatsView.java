/*
 * Receives one TestStatsResponse carrying test statistics.
 */
package app.callback;

import com.tornevo.core.model.testStats.TestStatsResponse;

public interface TestStatsView extends BaseView {
    void setTestStatsList(TestStatsResponse testStatsList);
}
