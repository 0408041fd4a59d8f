/*
 * Adds to BaseView one setter that receives a URL as a String.
 */
package app.callback;

public interface UrlView extends BaseView {
    void setUrl(String url);
}
