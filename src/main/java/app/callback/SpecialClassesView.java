package app.callback;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.LiveUpcomingRecordedModel;
import com.tornevo.core.model.UpcomingLiveModel;

/**
 * A screen of special classes: their live and upcoming ones, or all three kinds with the recorded.
 */
public interface SpecialClassesView {
    void getSpecialClasses(UpcomingLiveModel upcomingLiveModel);

    void getSpecialRecordedClasses(LiveUpcomingRecordedModel liveUpcomingRecordedModel);

    void loadingData(boolean loading);

    void setSelectedRecordVideo(AllRecordModel allRecordModel);
}
