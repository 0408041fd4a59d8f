/*
 * Standalone callback taking either a Data model or an Integer code with a String key; the boxed
 * Integer lets a null code be passed.
 */
package app.callback;

import com.tornevo.core.model.liveVideoDetailsModel.Data;

public interface LiveVideoDetailsView {
    void setLiveVideoDetails(Data data);

    void handleLiveVideoErrors(Integer code, String key);
}
