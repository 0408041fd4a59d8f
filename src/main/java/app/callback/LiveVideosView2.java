/*
 * Adds to BaseView a section setter taking an ArrayList of String with an int type, a model list
 * setter and a no-connection callback; both list parameters require ArrayList, not any List.
 */
package app.callback;

import com.tornevo.core.model.NavigationLiveClassDataModel;

import java.util.ArrayList;

public interface LiveVideosView2 extends BaseView {
    void setSection(ArrayList<String> sectionList, int type);

    void setLiveVideos(ArrayList<NavigationLiveClassDataModel> list);

    void setLayoutForNoConnection();
}
