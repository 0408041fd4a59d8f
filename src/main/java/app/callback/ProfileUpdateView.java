/*
 * Profile update callback that hides the progress bar and passes on the raw response string.
 */
package app.callback;

public interface ProfileUpdateView extends BaseView {
    void dismissProgressBar();

    void profileUpdated(String stringResponse);
}
