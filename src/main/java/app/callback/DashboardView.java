/*
 * Extends UserCategoriesView rather than BaseView directly, adding progress-bar show and dismiss
 * calls and a move callback.
 */
package app.callback;

public interface DashboardView extends UserCategoriesView {
    void showProgressBar();

    void moveToDashboard();

    void dismissProgressBar();
}
