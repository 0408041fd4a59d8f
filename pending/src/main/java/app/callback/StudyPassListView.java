package app.callback;

import java.util.ArrayList;
import java.util.List;

public interface StudyPassListView extends BaseView {
    void setStudyPassCategories(List categories);

    /**
     * The parameter is typed ArrayList, so callers must pass that concrete class, not any List.
     */
    void setStudyPassList(ArrayList categories);
}
