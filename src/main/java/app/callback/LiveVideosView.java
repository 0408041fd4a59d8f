/*
 * Live videos callback that receives the class list, shows a no-connection layout, and switches
 * the loading state on or off.
 */
package app.callback;

import com.tornevo.core.model.NavigationLiveClassDataModel;

import java.util.List;

public interface LiveVideosView extends BaseView {
    void setLiveVideos(List<NavigationLiveClassDataModel> list);

    void setLayoutForNoConnection();

    void loadingData(boolean loading);
}
