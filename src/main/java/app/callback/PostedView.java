/*
 * Adds to BaseView one success callback that receives a String message.
 */
package app.callback;

public interface PostedView extends BaseView {
    void postedSuccessfully(final String msg);
}
