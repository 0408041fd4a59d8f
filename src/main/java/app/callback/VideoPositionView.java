/*
 * Standalone callback, not a BaseView, receiving one int video position.
 */
package app.callback;

public interface VideoPositionView {
    void setVideoPosition(int videoPosition);
}
