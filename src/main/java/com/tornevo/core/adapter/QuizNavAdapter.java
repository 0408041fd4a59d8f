/*
 * The caller fills the public fields: the questions, the answers so far, the current question and
 * the QuizQuestionView. Binding scans the answers for one whose qid matches the question's id and
 * whose option is not "0", and compares the question with currentQuestion by identity. After the
 * answers or the current question change, e() rebinds every number.
 */
package com.tornevo.core.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.QuizQuestionResponseModel;
import com.tornevo.core.model.QuizQuestionsModel;

import java.util.ArrayList;
import java.util.List;

import app.callback.QuizQuestionView;

/**
 * The quiz's question numbers in a row: the current one bold, an answered one marked; a tap shows
 * that question.
 */
public class QuizNavAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<QuizQuestionsModel> quizQuestions = new ArrayList<>();
    public Activity activity;
    public QuizQuestionView listener;
    public List<QuizQuestionResponseModel> answers = new ArrayList<>();
    public QuizQuestionsModel currentQuestion;

    /**
     * Redraws every number.
     */
    public void e() {
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setPadding(24, 12, 24, 12);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        QuizQuestionsModel question = quizQuestions.get(position);
        boolean answered = false;
        // Every row scans all the answers, so n questions with m answers take n times m checks for
        // each full redraw.
        for (QuizQuestionResponseModel answer : answers) {
            // An answer with option "0" counts as unanswered, so the number gets no mark.
            if (answer.getQid().equals(question.getId()) && !"0".equals(answer.getOption())) {
                answered = true;
            }
        }
        TextView view = (TextView) holder.itemView;
        // An answered third question shows "Q3✓"; unanswered it shows "Q3".
        view.setText(answered ? "Q" + (position + 1) + "✓" : "Q" + (position + 1));
        // == compares identity, so the bold style needs currentQuestion to be the very instance
        // held in quizQuestions.
        view.setTypeface(question == currentQuestion ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        // getBindingAdapterPosition is read when the number is tapped, so it gives the row's
        // position at that moment.
        view.setOnClickListener(v -> listener.setCurrentQuestion(question, holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return quizQuestions.size();
    }
}
