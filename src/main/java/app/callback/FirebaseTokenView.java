/*
 * Receives one FirebaseTokenResponce model for the screen to use.
 */
package app.callback;

import com.tornevo.core.model.FirebaseTokenResponce;

public interface FirebaseTokenView extends BaseView {
    void setFirebaseToken(FirebaseTokenResponce firebaseTokenResponce);
}
