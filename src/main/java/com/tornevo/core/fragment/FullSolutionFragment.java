/*
 * Shows the answer review for one quiz question: the question text, the wrong option picked (if
 * any), the correct option and the solution rendered from HTML, and a solution-video image loaded
 * with Glide. onViewCreated looks up the views and then calls setUI, which reads the
 * QuizQuestionsModel passed to the one-argument constructor. getOptionText turns the stored option
 * numbers into option text.
 */
package com.tornevo.core.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tornevo.core.R;
import com.tornevo.core.model.QuizQuestionsModel;
import com.tornevo.core.model.TestQuestionModel;
import com.tornevo.core.model.TestQuestionSolutionModel;
import com.bumptech.glide.Glide;

public class FullSolutionFragment extends CustomFragment {

    public static final String TAG = "FullSolutionFragment";
    private QuizQuestionsModel questionsModel;

    private TextView question;
    private TextView solution;
    ImageView videoSolution_Image;
    TextView  wrongOption ,correctOption;

    RelativeLayout videoSolution;
    TestQuestionModel testQuestionModel;
    TestQuestionSolutionModel solutionModel;

    public FullSolutionFragment(TestQuestionModel testQuestionModel,TestQuestionSolutionModel solutionModel) {
        this.testQuestionModel=testQuestionModel;
        this.solutionModel=solutionModel;
    }

    public FullSolutionFragment(QuizQuestionsModel questionsModel) {
        this.questionsModel = questionsModel;
    }

    /**
     * Maps option numbers 1 to 4 to the model's option texts; any other number, such as 0, gives
     * "Un-attempted".
     */
    private String getOptionText(int option) {
        switch (option) {
            case 1:
                return questionsModel.getOption1();
            case 2:
                return questionsModel.getOption2();
            case 3:
                return questionsModel.getOption3();
            case 4:
                return questionsModel.getOption4();
            default:
                return "Un-attempted";
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fullsolution, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        question = view.findViewById(R.id.question);
        solution = view.findViewById(R.id.solution);
        correctOption = view.findViewById(R.id.correctOption);
        wrongOption = view.findViewById(R.id.wrongOption);
        videoSolution = view.findViewById(R.id.videoSolution);
        videoSolution_Image = view.findViewById(R.id.videoSolution_Image);
        setUI();
    }
    public void setUI() {
        question.setText(questionsModel.getQuestion());
        // The selected option and the answer are compared as strings. When they match, the
        // wrong-option row is hidden; otherwise it shows the selected option's text.
        if (questionsModel.getAnswer().equals(questionsModel.getSelectedOption())) {
            wrongOption.setVisibility(View.GONE);
        } else {
            wrongOption.setVisibility(View.VISIBLE);
            // For example, selected "3" and answer "2" show option 3 as wrong and option 2 as
            // correct. A selected "0" shows "Un-attempted", and a non-numeric value throws
            // NumberFormatException.
            wrongOption.setText(Html.fromHtml(getOptionText(Integer.parseInt(questionsModel.getSelectedOption()))));
        }
        correctOption.setText(Html.fromHtml(getOptionText(Integer.parseInt(questionsModel.getAnswer()))));
        solution.setText(Html.fromHtml(questionsModel.getSolutionText()));
        // Glide loads the solution video value into the image view, using this fragment's context.
        Glide.with(getContext()).load(questionsModel.getSolutionVideo()).into(videoSolution_Image);

    }
}
