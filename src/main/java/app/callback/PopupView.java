/*
 * Shows a popup built from a raw data list. It does not extend BaseView.
 */
package app.callback;

import java.util.List;

public interface PopupView {
    void showPopup(List data);
}
