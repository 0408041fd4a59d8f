package com.tornevo.core.adapter;

import android.app.Dialog;
import android.content.Context;

import com.tornevo.core.model.LiveVideoModel;

import java.util.List;

import app.callback.SpecialClassesView;

/**
 * Special classes by title and date.
 */
public class SpecialClassAdapter extends RowAdapter<LiveVideoModel> {
    private final List<LiveVideoModel> classes;

    public SpecialClassAdapter(Context context, List<LiveVideoModel> classes, Dialog dialog, boolean home, SpecialClassesView view) {
        this.classes = classes;
    }

    @Override
    protected void bind(RowHolder holder, LiveVideoModel item) {
        holder.bind(item.getTitle(), item.getDate(), null);
    }

    @Override
    protected List<LiveVideoModel> items() {
        return classes;
    }
}
