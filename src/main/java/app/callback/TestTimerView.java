/*
 * Timed test callback that carries an OMR UI flag, the remaining time as a long, and ends or
 * invalidates the test.
 */
package app.callback;

public interface TestTimerView extends BaseView {
    void setOmrUI(boolean isOmr);

    long getRemainingTime();

    void endTest();

    void invalidTest();
}
