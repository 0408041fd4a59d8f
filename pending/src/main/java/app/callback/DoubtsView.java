package app.callback;

import java.util.List;

public interface DoubtsView extends BaseView {
    void setTeachers(List teachers);

    void setDoubtComments(List chats);

    void setDoubtList(List doubts);

    void setDoubtExams(List exams);

    void doubtAddedSuccessfully(boolean isSuccessful);

    void addDoubts(String questionText, String teacherId);

    /**
     * The flag is named isError here, while doubtAddedSuccessfully's flag is named isSuccessful.
     */
    void doubtDeletedSuccessfully(boolean isError);
}
