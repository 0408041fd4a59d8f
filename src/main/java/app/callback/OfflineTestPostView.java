/*
 * Shows payment for an offline test form, or confirms a successful post.
 */
package app.callback;

import com.tornevo.core.model.OfflineTestFormModel;

public interface OfflineTestPostView extends BaseView {
    void showPayment(OfflineTestFormModel data);

    void postedSuccessfully();
}
