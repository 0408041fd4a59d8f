/*
 * Lists a topic's YouTube classes by title over start time. A tap starts YoutubePlayer2Activity
 * from the given activity, passing the class's video id and title as the extras "videoId" and
 * "title".
 */
package com.tornevo.core.adapter;

import android.app.Activity;
import android.content.Intent;

import com.tornevo.core.activity.YoutubePlayer2Activity;
import com.tornevo.core.model.FreeClassModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A topic's live or upcoming YouTube classes, by title and start; one opens the YouTube player
 * with its video.
 */
public class YoutubeLiveAdapter extends RowAdapter<FreeClassModel> {
    private final Activity activity;
    private final int type;
    private final List<FreeClassModel> classes = new ArrayList<>();

    public YoutubeLiveAdapter(Activity activity, int type, List<? extends FreeClassModel> classes) {
        this.activity = activity;
        this.type = type;
        // Copies the classes into the adapter's own list, so later changes to the caller's list do
        // not change the rows.
        this.classes.addAll(classes);
    }

    @Override
    protected List<FreeClassModel> items() {
        return classes;
    }

    @Override
    protected void bind(RowHolder holder, FreeClassModel liveClass) {
        holder.bind(liveClass.getTitle(), liveClass.getStartTime(), v -> activity.startActivity(new Intent(activity, YoutubePlayer2Activity.class)
                .putExtra("videoId", liveClass.getVideoId()).putExtra("title", liveClass.getTitle())));
    }
}
