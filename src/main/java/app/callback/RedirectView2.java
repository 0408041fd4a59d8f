/*
 * Adds to BaseView one redirect callback driven by a boolean.
 */
package app.callback;

public interface RedirectView2 extends BaseView {
    void redirect(boolean val);
}
