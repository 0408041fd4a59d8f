/*
 * Adds to BaseView a single boolean-driven UI setter; implementers also owe every BaseView method.
 */
package app.callback;

public interface BrowserLiveView extends BaseView {
    void setBrowserLiveUI(boolean issue);
}
