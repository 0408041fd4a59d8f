/*
 * Draws each study item from studyList by title, with a free label or its price; the caller sets
 * activity and studyList before any row binds.
 */
package com.tornevo.core.adapter;

import android.app.Activity;

import com.tornevo.core.R;
import com.tornevo.core.model.StudyModel;

import java.util.ArrayList;
import java.util.List;

/**
 * External books: each with whether it is free or its price.
 */
public class ExternalBookAdapter extends RowAdapter<StudyModel> {
    public final int type;
    public Activity activity;
    public List<StudyModel> studyList = new ArrayList<>();

    public ExternalBookAdapter(int type) {
        this.type = type;
    }

    @Override
    protected void bind(RowHolder holder, StudyModel book) {
        // Only a free status of exactly "1" shows the free label; any other value, null too, shows
        // the price.
        holder.bind(book.getTitle(), "1".equals(book.getFreeStatus()) ? activity.getString(R.string.free)
                : activity.getString(R.string.price, book.getPrice()), null);
    }

    @Override
    protected List<StudyModel> items() {
        return studyList;
    }
}
