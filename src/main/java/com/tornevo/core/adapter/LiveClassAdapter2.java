/*
 * Lists live classes by title with their date and time, and a tap starts the live player with the
 * class's file link as its url and its title.
 */
package com.tornevo.core.adapter;

import android.app.Activity;
import android.content.Intent;

import com.tornevo.core.activity.LivePlayer1Activity;
import com.tornevo.core.model.NavigationLiveClassDataModel;

import java.util.List;

/**
 * The institute's live classes with their times; a class opens its stream in the live player.
 */
public class LiveClassAdapter2 extends RowAdapter<NavigationLiveClassDataModel> {
    private final List<NavigationLiveClassDataModel> liveClasses;
    private final Activity activity;

    public LiveClassAdapter2(List<NavigationLiveClassDataModel> liveClasses, Activity activity, boolean isHome) {
        // The list is kept, not copied, so the caller and the adapter share it.
        this.liveClasses = liveClasses;
        this.activity = activity;
    }

    @Override
    protected void bind(RowHolder holder, NavigationLiveClassDataModel liveClass) {
        // Every row is tappable, whatever the class's time.
        holder.bind(liveClass.getTitle(), liveClass.getDateAndTime(), v -> activity.startActivity(new Intent(activity, LivePlayer1Activity.class)
                .putExtra("url", liveClass.getFileLink()).putExtra("title", liveClass.getTitle())));
    }

    @Override
    protected List<NavigationLiveClassDataModel> items() {
        return liveClasses;
    }
}
