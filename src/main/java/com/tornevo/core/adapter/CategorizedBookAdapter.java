/*
 * Shows each category's name as a row with an empty subtitle; a tap passes that name string, not
 * the model, to CategoryView2.onCategoryClick.
 */
package com.tornevo.core.adapter;

import com.tornevo.core.model.CategorizedBookDataModel;

import java.util.List;

import app.callback.CategoryView2;

/**
 * The store's categories; a tap hands the category to the view.
 */
public class CategorizedBookAdapter extends RowAdapter<CategorizedBookDataModel> {
    private final List<CategorizedBookDataModel> categories;
    private final CategoryView2 view;

    public CategorizedBookAdapter(List<CategorizedBookDataModel> categories, CategoryView2 view) {
        this.categories = categories;
        this.view = view;
    }

    @Override
    protected List<CategorizedBookDataModel> items() {
        return categories;
    }

    @Override
    protected void bind(RowHolder holder, CategorizedBookDataModel category) {
        // The click reads the category name again when tapped, from the same model that was bound.
        holder.bind(category.getCategory(), "", v -> view.onCategoryClick(category.getCategory()));
    }
}
