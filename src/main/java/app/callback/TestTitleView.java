/*
 * Moves to the test title fragment with a title string.
 */
package app.callback;

public interface TestTitleView extends BaseView {
    void moveToTestTitleFragment(String title);
}
