/*
 * Adds a single no-argument move callback to the BaseView contract.
 */
package app.callback;

public interface MainActivityView extends BaseView {
    void moveToMainActivity();
}
