/*
 * Lists special classes as rows of title over date, read from the list as given; a tap calls play,
 * which starts the player activity for that class.
 */
package com.tornevo.core.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.tornevo.core.activity.CustomExoPlayerActivity;
import com.tornevo.core.model.LiveVideoModel;

import java.util.List;

import app.callback.SpecialClassesView;

/**
 * Special classes, a row each with its date; a tap plays the class.
 */
public class SpecialClassAdapter extends RowAdapter<LiveVideoModel> {
    private final Context context;
    private final List<LiveVideoModel> classes;

    public SpecialClassAdapter(Context context, List<LiveVideoModel> classes, Dialog dialog, boolean horizontal, SpecialClassesView view) {
        this.context = context;
        this.classes = classes;
    }

    @Override
    protected List<LiveVideoModel> items() {
        return classes;
    }

    @Override
    protected void bind(RowHolder holder, LiveVideoModel item) {
        // Each row's listener captures its own item, so a tap plays the class that row shows.
        holder.bind(item.getTitle(), item.getDate(), v -> play(context, item));
    }

    /**
     * Opens the player with the class's address and title.
     */
    static void play(Context context, LiveVideoModel item) {
        // The extras go under the keys "url", "title" and "video_id", carrying the file link, the
        // title and the class id.
        context.startActivity(new Intent(context, CustomExoPlayerActivity.class)
                .putExtra("url", item.getFileLink()).putExtra("title", item.getTitle()).putExtra("video_id", item.getId()));
    }
}
