/*
 * Adds to BaseView one setter taking a raw List, so element types go unchecked.
 */
package app.callback;

import java.util.List;

public interface LinkedCourseView extends BaseView{
    void setLinkedCourse(List courseList);
}
