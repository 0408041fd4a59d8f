package com.tornevo.core.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;
import com.tornevo.core.model.CourseCategoryItem;

import java.util.List;

/**
 * The course categories; a tap hands the category's name to the listener.
 */
public class CategoryAdapter extends RecyclerView.Adapter<RowHolder> {
    private final Context context;
    private final List<CourseCategoryItem> categories;
    private final CategoryClickListener listener;

    public CategoryAdapter(Context context, List<CourseCategoryItem> categories, CategoryClickListener listener) {
        this.context = context;
        this.categories = categories;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RowHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        String name = categories.get(position).getExamCategory();
        holder.bind(name, context.getString(R.string.see_courses), v -> listener.onItemClicked(name));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }
}
