/*
 * Builds each number as a plain TextView made in code and passes the tapped position to an
 * IntConsumer; only the size of the question list is used. selectedPosition is set by the caller,
 * and the bold style changes only when rows are rebound, so a new selection needs a notify call.
 */
package com.tornevo.core.adapter;

import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.TestQuestionModel;

import java.util.List;
import java.util.function.IntConsumer;

/**
 * The question numbers of a solution, to jump to one; the shown one is bold.
 */
public class QuestionNumberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<TestQuestionModel> questions;
    private final IntConsumer listener;
    public int selectedPosition;

    public QuestionNumberAdapter(List<TestQuestionModel> questions, IntConsumer listener) {
        this.questions = questions;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView number = new TextView(parent.getContext());
        // Padding is given in pixels, not dp, so the size of the cells depends on screen density.
        number.setPadding(24, 16, 24, 16);
        return new RecyclerView.ViewHolder(number) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView number = (TextView) holder.itemView;
        // Numbers start at 1: position 0 shows "1".
        number.setText(String.valueOf(position + 1));
        number.setTypeface(null, position == selectedPosition ? Typeface.BOLD : Typeface.NORMAL);
        // The position is read when the number is tapped, not fixed at bind time; it is -1 for a
        // row that is being removed.
        number.setOnClickListener(v -> listener.accept(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }
}
