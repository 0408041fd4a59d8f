/*
 * Receives the test pass subscription data model.
 */
package app.callback;

import com.tornevo.core.model.TestPassSubscriptionDataModel;

public interface TestPassView extends BaseView {
    void setTestPassSubscriptions(TestPassSubscriptionDataModel model);
}
