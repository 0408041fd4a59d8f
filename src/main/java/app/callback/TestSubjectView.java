package app.callback;

import com.tornevo.core.model.TestSeriesSubjectDataModel;

import java.util.List;

public interface TestSubjectView extends BaseView {
    /**
     * The subjects of the selected test series.
     */
    void setTestSeriesSubject(List<TestSeriesSubjectDataModel> SubjectList);
}
