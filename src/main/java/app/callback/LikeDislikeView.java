/*
 * Adds to BaseView one callback that receives a String message.
 */
package app.callback;

public interface LikeDislikeView extends BaseView {
    void setLikeDislike(String msg);
}
