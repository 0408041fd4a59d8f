/*
 * Lists a category's sub-categories from the list as given, one row each showing only the name; a
 * tap passes the sub-category's name, not the model, to the view.
 */
package com.tornevo.core.adapter;

import com.tornevo.core.model.SubCategoryDataModel;

import java.util.List;

import app.callback.CategoryView2;

/**
 * A category's sub-categories; a tap hands the sub-category to the view.
 */
public class SubCategoryBookAdapter extends RowAdapter<SubCategoryDataModel> {
    private final List<SubCategoryDataModel> subCategories;
    private final CategoryView2 view;

    public SubCategoryBookAdapter(List<SubCategoryDataModel> subCategories, CategoryView2 view) {
        this.subCategories = subCategories;
        this.view = view;
    }

    @Override
    protected List<SubCategoryDataModel> items() {
        return subCategories;
    }

    @Override
    protected void bind(RowHolder holder, SubCategoryDataModel subCategory) {
        // The empty subtitle leaves only the name on the row.
        holder.bind(subCategory.getSubCategory(), "", v -> view.onSubCategoryClick(subCategory.getSubCategory()));
    }
}
