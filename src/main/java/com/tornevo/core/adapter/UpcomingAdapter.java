/*
 * Shows a course's upcoming classes as title-over-date rows with no tap action, reading the
 * caller's list itself.
 */
package com.tornevo.core.adapter;



import com.tornevo.core.model.LiveVideoModel;

import java.util.List;

/**
 * A course's upcoming classes, each with its date.
 */
public class UpcomingAdapter extends RowAdapter<LiveVideoModel> {
    private final List<LiveVideoModel> classes;

    public UpcomingAdapter(List<LiveVideoModel> classes) {
        this.classes = classes;
    }

    @Override
    protected void bind(RowHolder holder, LiveVideoModel upcoming) {
        holder.bind(upcoming.getTitle(), upcoming.getDate(), null);
    }

    @Override
    protected List<LiveVideoModel> items() {
        return classes;
    }

    /**
     * The Context is not kept; the rows come from the same list as in the one-argument
     * constructor.
     */
    public UpcomingAdapter(android.content.Context context, List<LiveVideoModel> classes) {
        this(classes);
    }
}
