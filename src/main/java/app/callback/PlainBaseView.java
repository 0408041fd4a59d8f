/*
 * Declares no methods, so it is exactly the BaseView contract under another type name.
 */
package app.callback;

public interface PlainBaseView extends BaseView {
}
