/*
 * Adds a single no-argument close callback to the BaseView contract.
 */
package app.callback;

public interface CloseView extends BaseView {
    void close();
}
