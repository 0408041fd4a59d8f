/*
 * Shows a question's options for one try: each row is the option's number and its text with the
 * HTML stripped. Once the question is answered, rows add marks for the picked option and the right
 * one. The first tap on any row records its index in all three index fields, calls refresh() and
 * then runs onAnswered; later taps do nothing.
 */
package com.tornevo.core.adapter;

import android.content.Context;
import android.text.Html;

import com.tornevo.core.R;
import com.tornevo.core.model.TestOptionModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A saved question's options to try again: picking one marks it and the right one, and shows the
 * solution (through the listener). Indices are -1 until an option is picked.
 */
public class TestOptionAdapter extends RowAdapter<TestOptionModel> {
    private final Context context;
    private final Runnable onAnswered;
    public List<TestOptionModel> options = new ArrayList<>();
    /** The right option's number, from 1. */
    public String correctAnswer = "";
    public int selectedIndex = -1;
    public int highlightedIndex = -1;
    public int answeredIndex = -1;

    public TestOptionAdapter(Context context, Runnable onAnswered) {
        this.context = context;
        this.onAnswered = onAnswered;
    }

    @Override
    protected List<TestOptionModel> items() {
        return options;
    }

    @Override
    protected void bind(RowHolder holder, TestOptionModel option) {
        // The index comes from indexOf, so it is the position of the first option equal to this
        // one.
        int index = options.indexOf(option);
        List<String> marks = new ArrayList<>();
        if (answeredIndex >= 0) {
            if (index == selectedIndex) {
                marks.add(context.getString(R.string.option_chosen));
            }
            // The comparison is on text, so correctAnswer "3" marks the option numbered 3.
            if (String.valueOf(option.getOptionNumber()).equals(correctAnswer)) {
                marks.add(context.getString(R.string.option_right));
            }
        }
        holder.bind(option.getOptionNumber() + ". " + Html.fromHtml(option.getOption()).toString().trim(), String.join(" · ", marks), v -> {
            if (answeredIndex >= 0) {
                return;
            }
            selectedIndex = index;
            answeredIndex = index;
            highlightedIndex = index;
            refresh();
            onAnswered.run();
        });
    }
}
