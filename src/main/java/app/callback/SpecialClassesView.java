/*
 * Adds to BaseView two get-named methods that return void and receive an UpcomingLiveModel or a
 * LiveUpcomingRecordedModel, a loading flag, and a setter for the selected AllRecordModel.
 */
package app.callback;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.LiveUpcomingRecordedModel;
import com.tornevo.core.model.UpcomingLiveModel;

public interface SpecialClassesView extends BaseView {
    void getSpecialClasses(UpcomingLiveModel recordedUpcomingDataModel);

    void getSpecialRecordedClasses(LiveUpcomingRecordedModel recordedUpcomingDataModel);

    void loadingData(boolean flag);

    void setSelectedRecordVideo(AllRecordModel item);
}
