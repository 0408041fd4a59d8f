/*
 * Adds to BaseView an UpcomingLiveModel setter, a raw-List setter for previous items and a boolean
 * no-data callback.
 */
package app.callback;

import com.tornevo.core.model.UpcomingLiveModel;

import java.util.List;

public interface LiveView extends BaseView {
    void setLiveModel(UpcomingLiveModel model);
    void setPreviousLive(List models);
    void noData(boolean check);
}
