package app.callback;

import java.util.List;

public interface QuizTitlesView extends BaseView {
    /**
     * The List is raw, so the element type is not compiler-checked.
     */
    void setQuizTitles(List list);
}
