/*
 * Receives study models to list, or a noData signal.
 */
package app.callback;

import com.tornevo.core.model.StudyModel;

import java.util.List;

public interface ListDataView extends BaseView {
    void setData(List<StudyModel> dataList);

    void noData();
}
