/*
 * Adds to BaseView one setter for a YoutubeDataApiModel response.
 */
package app.callback;

import com.tornevo.core.model.YoutubeDataApiModel;

public interface YoutubeDataView extends BaseView{
    void setData(YoutubeDataApiModel responseModel);
}
