/*
 * Adds to BaseView a boolean query, the only non-void method here, and a LiveVideoModel setter.
 */
package app.callback;

import com.tornevo.core.model.LiveVideoModel;

public interface ScreenshotView extends BaseView {
    boolean isScreenshotEnabled();

    void setSelectedLiveVideoModel(LiveVideoModel item);
}
