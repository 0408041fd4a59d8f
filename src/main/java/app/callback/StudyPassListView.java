/*
 * Study pass listing callback. Categories arrive as a bounded-wildcard List, but the pass list
 * must be a concrete ArrayList of StudyPassDataModel, so callers have to build an ArrayList.
 */
package app.callback;

import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.StudyPassDataModel;

import java.util.ArrayList;
import java.util.List;

public interface StudyPassListView extends BaseView {
    void setStudyPassCategories(List<? extends CourseCategoryItem> categories);

    void setStudyPassList(ArrayList<StudyPassDataModel> categories);
}
