/*
 * Adds to BaseView one setter taking a raw List, so element types are not checked at compile time.
 */
package app.callback;

import java.util.List;

public interface ChapterView extends BaseView{
    void setChapterData(List list);
}
