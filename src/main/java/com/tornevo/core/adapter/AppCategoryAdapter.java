package com.tornevo.core.adapter;

import com.tornevo.core.model.AppCategoryDataModel;

import java.util.List;

/**
 * The app categories the user picked, by title; viewType names the screen showing them (1 is a
 * home screen).
 */
public class AppCategoryAdapter extends RowAdapter<AppCategoryDataModel> {
    private final List<AppCategoryDataModel> categories;
    public final int viewType;

    public AppCategoryAdapter(List<AppCategoryDataModel> categories, int viewType) {
        this.categories = categories;
        this.viewType = viewType;
    }

    @Override
    protected void bind(RowHolder holder, AppCategoryDataModel category) {
        holder.bind(category.getTitle(), "", null);
    }

    @Override
    protected List<AppCategoryDataModel> items() {
        return categories;
    }
}
