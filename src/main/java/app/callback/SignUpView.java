/*
 * Adds to BaseView a success callback with the SignUpModel and an error callback with a message.
 */
package app.callback;

import com.tornevo.core.model.SignUpModel;

public interface SignUpView extends BaseView {
    void userRegisteredSuccessfully(final SignUpModel signUpModel);

    void signUpError(final String errorMsg);
}
