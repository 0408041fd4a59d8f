/*
 * Timer screen callback that carries the time left as a string, a translate toggle, a
 * no-connection layout, and a success signal.
 */
package app.callback;

public interface TimerView extends BaseView {
    void setTimer(String timeLeft);

    void setTranslateVisibility(boolean isVisible);

    void setLayoutForNoConnection();

    void onSuccess();
}
