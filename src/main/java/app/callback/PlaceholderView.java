/*
 * Declares no methods and extends no other type, so it can serve only as a marker type.
 */
package app.callback;

public interface PlaceholderView {
}
