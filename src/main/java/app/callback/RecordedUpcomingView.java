/*
 * Adds to BaseView a RecordedUpcomingDataModel setter and two boolean callbacks, one for loading
 * and one for no data.
 */
package app.callback;

import com.tornevo.core.model.RecordedUpcomingDataModel;

public interface RecordedUpcomingView extends BaseView {
    void setData(RecordedUpcomingDataModel recordedUpcomingDataModel);

    void loadingData(boolean val);

    void noData(boolean val);
}
