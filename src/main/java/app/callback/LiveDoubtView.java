/*
 * Adds to BaseView setters for a CourseLiveDoubtDataModel and raw subject and topic Lists, a
 * boolean posted result, and a change callback receiving a FirebaseLiveDoubtModel.
 */
package app.callback;

import com.tornevo.core.model.CourseLiveDoubtDataModel;
import com.tornevo.core.model.FirebaseLiveDoubtModel;

import java.util.List;

public interface LiveDoubtView extends BaseView{
    void setLiveDoubtExams(CourseLiveDoubtDataModel data);

    void setLiveDoubtSubjects(List list);

    void setLiveDoubtTopics(List list);

    void liveDoubtPosted(boolean val);

    void onLiveDoubtChange(FirebaseLiveDoubtModel model);
}
