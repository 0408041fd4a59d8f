/*
 * Receives create-test series and section lists as raw lists, or an API error message.
 */
package app.callback;

import java.util.List;

public interface CreateTestListsView extends BaseView {
    void setCreateTestSeriesList(List data);

    void setCreateTestSectionList(List data);

    void handleApiErrors(String msg);
}
