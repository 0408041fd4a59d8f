/*
 * Either redirects to the user's courses or shows a failure message.
 */
package app.callback;

public interface RedirectView extends BaseView {
    void redirectToMyCourses();

    void showFailedMessage(String message);
}
