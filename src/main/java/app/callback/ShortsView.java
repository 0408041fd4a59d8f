/*
 * Adds to BaseView one setter for a list of ShortsDataModel items.
 */
package app.callback;

import com.tornevo.core.model.ShortsDataModel;

import java.util.List;

public interface ShortsView extends BaseView{
    void setShorts(List<ShortsDataModel> shortsModels);
}
