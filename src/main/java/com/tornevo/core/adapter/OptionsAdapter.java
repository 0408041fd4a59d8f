package com.tornevo.core.adapter;

import android.content.Context;
import android.text.Html;

import com.tornevo.core.R;
import com.tornevo.core.model.TestOptionModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A solution's options: each says whether the user chose it and whether it is right (and, when
 * known, the share of users who answered right).
 */
public class OptionsAdapter extends RowAdapter<TestOptionModel> {
    private final Context context;
    public ArrayList<TestOptionModel> options = new ArrayList<>();
    /** The right options' numbers, from 1. */
    public ArrayList<Integer> correctOptions = new ArrayList<>();

    public OptionsAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected List<TestOptionModel> items() {
        return options;
    }

    @Override
    protected void bind(RowHolder holder, TestOptionModel option) {
        int number = options.indexOf(option) + 1;
        List<String> marks = new ArrayList<>();
        if (option.isSelected()) {
            marks.add(context.getString(R.string.option_chosen));
        }
        if (correctOptions.contains(number)) {
            marks.add(context.getString(R.string.option_right));
        }
        if (option.getCorrectPercentage() >= 0) {
            marks.add(context.getString(R.string.option_correct_percentage, option.getCorrectPercentage()));
        }
        holder.bind(number + ". " + Html.fromHtml(option.getOption() == null ? "" : option.getOption()).toString().trim(),
                String.join(" · ", marks), null);
    }
}
