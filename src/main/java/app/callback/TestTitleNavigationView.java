/*
 * Moves to a test for a title model, with a boolean flag.
 */
package app.callback;

import com.tornevo.core.model.TestTitleModel;

public interface TestTitleNavigationView extends BaseView {
    void moveToTest(boolean b, TestTitleModel testTitleModel);
}
