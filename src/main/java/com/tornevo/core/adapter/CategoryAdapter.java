/*
 * Shows each category's name, with the see_courses string as its subtitle. A tap passes that name
 * to CategoryClickListener. The context given to the constructor is used only to read that string.
 */
package com.tornevo.core.adapter;

import android.content.Context;


import com.tornevo.core.R;
import com.tornevo.core.model.CourseCategoryItem;

import java.util.List;

/**
 * The course categories; a tap hands the category's name to the listener.
 */
public class CategoryAdapter extends RowAdapter<CourseCategoryItem> {
    private final Context context;
    private final List<CourseCategoryItem> categories;
    private final CategoryClickListener listener;

    public CategoryAdapter(Context context, List<CourseCategoryItem> categories, CategoryClickListener listener) {
        this.context = context;
        this.categories = categories;
        this.listener = listener;
    }

    @Override
    protected void bind(RowHolder holder, CourseCategoryItem category) {
        // The name is read once per bind, so the title and the click carry the same value.
        String name = category.getExamCategory();
        holder.bind(name, context.getString(R.string.see_courses), v -> listener.onItemClicked(name));
    }

    @Override
    protected List<CourseCategoryItem> items() {
        return categories;
    }
}
