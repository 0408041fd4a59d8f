package com.tornevo.core.adapter;

import android.app.Activity;

import com.tornevo.core.model.NavigationLiveClassDataModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The live classes shown on a home screen, by title.
 */
public class LiveClassAdapter extends RowAdapter<NavigationLiveClassDataModel> {
    private final Activity activity;
    private final List<NavigationLiveClassDataModel> liveClasses = new ArrayList<>();

    public LiveClassAdapter(Activity activity, List<NavigationLiveClassDataModel> liveClasses) {
        this.activity = activity;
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
        holder.bind(liveClass.getTitle(), "", null);
    }

    @Override
    protected List<NavigationLiveClassDataModel> items() {
        return liveClasses;
    }
}
