/*
 * Keeps its own copy of the blogs and shows each one as a row of title and description, passing
 * the tapped blog to BlogClickListener. submitList is the only way to change that copy: it empties
 * it, fills it from the given list and redraws every row.
 */
package com.tornevo.core.adapter;

import com.tornevo.core.model.NewBlogsDataModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Blogs by title and text; a tap hands the blog to the listener.
 */
public class NewBlogAdapter extends RowAdapter<NewBlogsDataModel> {
    private final BlogClickListener listener;
    private final List<NewBlogsDataModel> blogs = new ArrayList<>();

    public NewBlogAdapter(BlogClickListener listener) {
        this.listener = listener;
    }

    public void submitList(List<NewBlogsDataModel> list) {
        // Copying means later edits to the caller's list do not show until submitList is called
        // again.
        blogs.clear();
        blogs.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    protected void bind(RowHolder holder, NewBlogsDataModel blog) {
        holder.bind(blog.getTitle(), blog.getDescription(), v -> listener.onClick(blog));
    }

    @Override
    protected List<NewBlogsDataModel> items() {
        return blogs;
    }
}
