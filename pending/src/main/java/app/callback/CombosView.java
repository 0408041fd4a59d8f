package app.callback;

import java.util.List;

public interface CombosView extends BaseView {
    void setCombos(List item);

    /**
     * Same signature as in LiveVideosView2 and CourseView, so one method serves all three.
     */
    void setLayoutForNoConnection();
}
