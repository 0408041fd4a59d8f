/*
 * Adds to BaseView an ArrayList popup setter, a loading flag, an int score and rank setter, and a
 * raw-List top scorers setter.
 */
package app.callback;

import java.util.ArrayList;
import java.util.List;

public interface QuizRankView extends BaseView {
    void setPopups(ArrayList popupList);

    void loading(boolean val);

    void setRank(int score, int rank);

    void setQuizTopScorers(List list);
}
