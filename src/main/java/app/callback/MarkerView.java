/*
 * Declares nothing of its own, so implementing it means implementing exactly BaseView.
 */
package app.callback;

public interface MarkerView extends BaseView {
}
