/*
 * Extends BaseView with one no-argument setup hook, so implementers must also supply every
 * BaseView method.
 */
package app.callback;

public interface AdapterView2 extends BaseView {
    void setupAdapter();
}
