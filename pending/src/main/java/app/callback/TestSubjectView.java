package app.callback;

import java.util.List;

public interface TestSubjectView extends BaseView {
    /**
     * Raw List: the element type is unchecked by the compiler.
     */
    void setTestSeriesSubject(List SubjectList);
}
