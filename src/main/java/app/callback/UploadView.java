/*
 * Adds to BaseView one success callback that receives a String message.
 */
package app.callback;

public interface UploadView extends BaseView {
    void uploadedSuccessfully(final String msg);
}
