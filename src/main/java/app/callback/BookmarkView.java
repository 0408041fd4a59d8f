/*
 * Adds item and bookmark click callbacks to BaseView; the bookmark one passes a title, two keys
 * and a boolean value.
 */
package app.callback;

public interface BookmarkView extends BaseView {
    void onItemClick(String data);

    void onBookmarkClick(String title, String finalkey, String notekey_, boolean value);
}
