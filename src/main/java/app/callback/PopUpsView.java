/*
 * Receives the pop-ups to show as one raw list.
 */
package app.callback;

import java.util.List;

public interface PopUpsView extends BaseView {
    void setPopUps(List popUps);
}
