/*
 * Shows classes from the public videos list as rows of title and date, and plays a tapped class
 * through SpecialClassAdapter.play using the context field. The caller sets every field directly,
 * and context must be set before any tap.
 */
package com.tornevo.core.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.tornevo.core.model.LiveVideoModel;

import java.util.ArrayList;
import java.util.List;

import app.callback.SpecialClassesView;

/**
 * Recorded classes, a row each with its date; a tap plays the class.
 */
public class RecordedVideoAdapter2 extends RowAdapter<LiveVideoModel> {
    public String recordedVideoSetting;
    public Context context;
    public List<LiveVideoModel> videos = new ArrayList<>();
    public Activity activity;
    public Dialog dialog;
    public SpecialClassesView listener;

    @Override
    protected List<LiveVideoModel> items() {
        return videos;
    }

    @Override
    protected void bind(RowHolder holder, LiveVideoModel item) {
        holder.bind(item.getTitle(), item.getDate(), v -> SpecialClassAdapter.play(context, item));
    }
}
