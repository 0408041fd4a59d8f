package com.tornevo.core.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;
import com.tornevo.core.model.CourseModel;

/**
 * A list row: a title, a line under it and up to two action buttons, hidden until set.
 */
public class RowHolder extends RecyclerView.ViewHolder {
    public static final int LOADING = 1;

    public final TextView title;
    public final TextView subtitle;
    public final Button action;
    public final Button secondAction;

    public RowHolder(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row, parent, false));
        title = itemView.findViewById(R.id.row_title);
        subtitle = itemView.findViewById(R.id.row_subtitle);
        action = itemView.findViewById(R.id.row_action);
        secondAction = itemView.findViewById(R.id.row_second_action);
    }

    /**
     * The loading row shown at the end of a list while its next page comes.
     */
    public static RecyclerView.ViewHolder loading(@NonNull ViewGroup parent) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false)) {
        };
    }

    public void bind(String titleText, String subtitleText, View.OnClickListener onClick) {
        title.setText(titleText);
        subtitle.setText(subtitleText);
        action.setVisibility(View.GONE);
        secondAction.setVisibility(View.GONE);
        itemView.setOnClickListener(onClick);
    }

    /**
     * A course's row: its name, its category and what it costs the user.
     */
    public void bindCourse(CourseModel course, View.OnClickListener onClick) {
        String price;
        if ("1".equals(course.getIsPaid())) {
            price = itemView.getContext().getString(R.string.purchased);
        } else if ("0".equals(course.getPrice())) {
            price = itemView.getContext().getString(R.string.free);
        } else {
            price = itemView.getContext().getString(R.string.price, course.getPrice());
        }
        bind(course.getCourseName(), course.getExamCategory() + " · " + price, onClick);
    }
}
