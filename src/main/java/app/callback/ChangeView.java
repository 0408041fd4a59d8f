/*
 * Reports the outcome of a change, as a bare error signal or a success message.
 */
package app.callback;

public interface ChangeView extends BaseView {
    void error();

    void changedSuccessfully(String message);
}
