/*
 * Doubts screen callback that receives teachers, doubt comments, doubt lists and exams, takes a
 * question text with a teacher id for a new doubt, and reports adding and deleting results.
 */
package app.callback;

import com.tornevo.core.model.DoubtCommentDataModel;
import com.tornevo.core.model.DoubtExamDataModel;
import com.tornevo.core.model.DoubtListDataModel;
import com.tornevo.core.model.TeacherModel;

import java.util.List;

public interface DoubtsView extends BaseView {
    void setTeachers(List<TeacherModel> teachers);

    void setDoubtComments(List<DoubtCommentDataModel> chats);

    void setDoubtList(List<DoubtListDataModel> doubts);

    void setDoubtExams(List<DoubtExamDataModel> exams);

    void doubtAddedSuccessfully(boolean isSuccessful);

    void addDoubts(String questionText, String teacherId);

    /**
     * The flag here is named isError, the opposite sense of the isSuccessful flag on
     * doubtAddedSuccessfully, so implementers must read each flag accordingly.
     */
    void doubtDeletedSuccessfully(boolean isError);
}
