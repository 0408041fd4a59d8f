/*
 * Adds to BaseView one result callback that takes a raw List.
 */
package app.callback;

import java.util.List;

public interface InstructorSearchView extends BaseView {
    void instructorSearchResult(List data);
}
