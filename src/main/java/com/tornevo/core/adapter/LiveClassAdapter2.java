package com.tornevo.core.adapter;

import android.app.Activity;

import com.tornevo.core.model.NavigationLiveClassDataModel;

import java.util.List;

/**
 * The live classes of the home videos screen, by title.
 */
public class LiveClassAdapter2 extends LiveClassAdapter {
    public LiveClassAdapter2(List<NavigationLiveClassDataModel> liveClasses, Activity activity, boolean home) {
        super(activity, liveClasses);
    }
}
