package app.callback;

import java.util.List;

public interface LiveVideosView extends BaseView {
    void setLiveVideos(List list);

    /**
     * The same no-argument signature appears in several views, so one implementation covers all of
     * them.
     */
    void setLayoutForNoConnection();

    void loadingData(boolean loading);
}
