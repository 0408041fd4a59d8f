/*
 * Holds quizzes in quizList, also exposed as items, with a null at the end as the loading row.
 * Pages arrive through addQuizTitles or its alias addItems, and removeLoadingItem drops a trailing
 * null. A tap checks that the fragment is still added, closes the please-wait dialog, sets the
 * current quiz on QuizView, records a lead when isPurchased is "0" and then passes the quiz to the
 * CourseAdapterListener.
 */
package com.tornevo.core.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.QuizTitleModel;

import java.util.ArrayList;
import java.util.List;

import app.callback.BaseView;
import app.callback.QuizView;

/**
 * Quizzes a page at a time: a null entry is the loading row at the end. A tap makes the quiz the
 * current one, records the attempt as a lead when the quizzes are not bought, and opens it.
 */
public class QuizListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<QuizTitleModel> quizList = new ArrayList<>();
    /** The rows under the name the quiz lists use. */
    public final List<QuizTitleModel> items = quizList;
    private final Fragment fragment;
    private final CourseAdapterListener listener;
    private final QuizView quizView;
    private final BaseView baseView;
    private final String isPurchased;
    private final boolean inHome;

    public QuizListAdapter(Fragment fragment, CourseAdapterListener listener, QuizView quizView, BaseView baseView, String isPurchased, boolean inHome) {
        this.fragment = fragment;
        this.listener = listener;
        this.quizView = quizView;
        this.baseView = baseView;
        this.isPurchased = isPurchased;
        this.inHome = inHome;
    }

    public void addQuizTitles(List<? extends QuizTitleModel> quizzes) {
        // With 10 rows and a page of 5, rows 10 to 14 are announced as inserted.
        int start = quizList.size();
        quizList.addAll(quizzes);
        notifyItemRangeInserted(start, quizzes.size());
    }

    public void removeLoadingItem() {
        // Only a null in the last slot is removed; an empty list, or a quiz in that slot, leaves
        // everything as it is.
        int last = quizList.size() - 1;
        if (last >= 0 && quizList.get(last) == null) {
            quizList.remove(last);
            notifyItemRemoved(last);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return quizList.get(position) == null ? RowHolder.LOADING : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == RowHolder.LOADING ? RowHolder.loading(parent) : new RowHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        QuizTitleModel quiz = quizList.get(position);
        if (quiz == null) {
            return;
        }
        ((RowHolder) holder).bind(quiz.getTitle(), "", v -> {
            // A tap that comes after the fragment has been detached is ignored, so nothing is done
            // on a detached fragment.
            if (!fragment.isAdded()) {
                return;
            }
            baseView.dismissPleaseWaitDialog();
            // The current quiz is set first, then the lead is recorded, then the click opens the
            // quiz.
            quizView.setCurrentQuizModel(quiz);
            // Only the exact string "0" counts as not bought; null or any other value skips the
            // lead.
            if ("0".equals(isPurchased)) {
                quizView.insertLead(quiz);
            }
            listener.quizTitleOnClick(quiz);
        });
    }

    @Override
    public int getItemCount() {
        return quizList.size();
    }

    public void addItems(List<? extends QuizTitleModel> quizzes) {
        addQuizTitles(quizzes);
    }
}
