package app.callback;

import java.util.List;

/**
 * Receives a raw list to show, or a call to show the list empty.
 */
public interface ListStateView extends BaseView {
    void setList(List folderCourses);

    void setEmptyList();
}
