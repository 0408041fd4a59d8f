/*
 * Reports which test attempt was picked. It does not extend BaseView.
 */
package app.callback;

import com.tornevo.core.model.AllTestAttempts;

public interface TestAttemptsView {
    void onAttemptSelected(AllTestAttempts allTestAttempts);
}
