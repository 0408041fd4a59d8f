/*
 * Has the same moveToTest signature as TestTitleNavigationView, so one method can serve both
 * interfaces.
 */
package app.callback;

import com.tornevo.core.model.TestTitleModel;

public interface TestTitleNavView extends BaseView {
    void moveToTest(boolean b, TestTitleModel testTitleModel);
}
