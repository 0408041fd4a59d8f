/*
 * Adds to BaseView five list setters and a loading flag; only the recorded list is typed as
 * AllRecordModel, while the other four take raw Lists whose element types the compiler does not
 * check.
 */
package app.callback;

import com.tornevo.core.model.AllRecordModel;

import java.util.List;

public interface CourseContentView extends BaseView {
    void setCourseSubjects(final List subjectsList);

    void setAllTopics(final List topicsList);

    void setAllConcept(final List conceptList);

    void setFreeContent(final List freeContentList);

    void setAllRecorded(final List<AllRecordModel> recordModelList);

    void loading(final boolean val);
}
