/*
 * Reports the result of generating create-test questions: the generated data on success, or an API
 * error message.
 */
package app.callback;

import com.tornevo.core.model.createTest.CTGenerateQuesResponseModel;

public interface CreateTestGenerateView extends BaseView {
    void onGenerateQuesSuccess(CTGenerateQuesResponseModel.Data data);

    void handleApiErrors(String message);
}
