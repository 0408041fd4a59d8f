/*
 * Receives eligible and need-EMI lists, or a no-result message.
 */
package app.callback;

import java.util.List;

public interface EligibilityView extends BaseView {
    void setEligibilityListView(List eligibleList, List needEMIList);

    void setNoResultLayout(String msg);
}
