/*
 * Bare success or failure signal with no payload.
 */
package app.callback;

public interface ResultCallbackView extends BaseView {
    void onSuccess();

    void onFailure();
}
