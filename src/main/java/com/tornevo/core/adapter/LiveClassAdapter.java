package com.tornevo.core.adapter;

import android.app.Activity;
import android.content.Intent;

import com.tornevo.core.activity.LivePlayer1Activity;
import com.tornevo.core.fragment.LiveClassesFragment;
import com.tornevo.core.model.ConfigurationModel;
import com.tornevo.core.utils.ContextHelper;

import com.tornevo.core.model.NavigationLiveClassDataModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The live classes shown on a home screen or the live classes screen; a row opens the live player
 * with the class's stream.
 */
public class LiveClassAdapter extends RowAdapter<NavigationLiveClassDataModel> {
    public Activity activity;
    public List<NavigationLiveClassDataModel> liveClasses = new ArrayList<>();
    public ConfigurationModel configValue;
    public LiveClassesFragment liveClassListener;
    public ContextHelper contextHelper;
    public Intent playerIntent;

    /**
     * The live classes screen's list; it sets the fields, and a row opens playerIntent with the
     * class's stream.
     */
    public LiveClassAdapter() {
    }

    public LiveClassAdapter(Activity activity, List<NavigationLiveClassDataModel> liveClasses) {
        this.activity = activity;
        this.playerIntent = new Intent(activity, LivePlayer1Activity.class);
        if (liveClasses != null) {
            for (NavigationLiveClassDataModel liveClass : liveClasses) {
                if (liveClass != null) {
                    this.liveClasses.add(liveClass);
                }
            }
        }
    }

    @Override
    protected void bind(RowHolder holder, NavigationLiveClassDataModel liveClass) {
        holder.bind(liveClass.getTitle(), playerIntent == null ? "" : liveClass.getDateAndTime(), playerIntent == null ? null : v -> activity.startActivity(new Intent(playerIntent)
                .putExtra("url", liveClass.getFileLink()).putExtra("title", liveClass.getTitle())));
    }

    @Override
    protected List<NavigationLiveClassDataModel> items() {
        return liveClasses;
    }
}
