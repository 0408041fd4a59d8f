/*
 * Receives a response string with its code and a JSON flag, or an error message.
 */
package app.callback;

public interface ResponseCallback {
    void onSuccess(String response, int responseCode, boolean isResponseJson);

    void onFailure(String errorMessage);
}
