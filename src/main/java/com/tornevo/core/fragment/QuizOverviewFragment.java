/*
 * Builds the result view in code, not from a layout: a vertical, padded stack of text rows, one
 * for each line of the result. The models and the question count come in through the constructor
 * and are read only in onCreateView, which adds the rows through line.
 */
package com.tornevo.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tornevo.core.model.QuizSolutionModel;
import com.tornevo.core.model.QuizTitleModel;

/**
 * A finished quiz's result as the server scored it: the score out of the questions, and how many
 * were right, wrong and left.
 */
public class QuizOverviewFragment extends Fragment {
    private QuizTitleModel quizTitleModel;
    private int totalQuestions;
    private QuizSolutionModel solution;

    public QuizOverviewFragment() {
    }

    public QuizOverviewFragment(QuizTitleModel quizTitleModel, int totalQuestions, boolean fromVideo, int fragmentHolder, QuizSolutionModel solution) {
        this.quizTitleModel = quizTitleModel;
        this.totalQuestions = totalQuestions;
        this.solution = solution;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(48, 48, 48, 48);
        // Both models must be present. With either one null, as after the empty constructor, the
        // view is just the empty padded layout.
        if (quizTitleModel != null && solution != null) {
            line(root, quizTitleModel.getTitle());
            // The denominator is the count handed to the constructor, not a value from the
            // solution. A score of 7 with 10 questions reads "Score: 7 / 10".
            line(root, "Score: " + solution.getScore() + " / " + totalQuestions);
            line(root, "Correct: " + solution.getCorrect());
            line(root, "Wrong: " + solution.getWrong());
            line(root, "Unattempted: " + solution.getUnattempted());
        }
        return root;
    }

    /**
     * Appends one 18sp text row to the end of root, so the rows appear in the order of the calls.
     */
    private static void line(LinearLayout root, String text) {
        TextView view = new TextView(root.getContext());
        view.setText(text);
        view.setTextSize(18);
        root.addView(view);
    }
}
