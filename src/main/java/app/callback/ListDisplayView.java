/*
 * Receives course contents as one raw list for display.
 */
package app.callback;

import java.util.List;

public interface ListDisplayView extends BaseView {
    void setView(List courseContents);
}
