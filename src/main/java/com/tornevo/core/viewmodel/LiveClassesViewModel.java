package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.Appx;
import com.tornevo.core.R;
import com.tornevo.core.fragment.RetrofitCallback;
import com.tornevo.core.model.NavigationLiveClassDataModel;

import java.util.ArrayList;

import app.callback.LiveVideosView2;
import app.network.ApiClient;

/**
 * The courses' live and upcoming classes, in two sections: live now (live_status "1") and
 * upcoming ("0").
 */
public class LiveClassesViewModel extends ViewModel {
    private final ArrayList<NavigationLiveClassDataModel> liveClasses = new ArrayList<>();

    /**
     * Loads all the classes and shows the first section. Without an answer the view shows its
     * no-connection layout.
     */
    public void fetchAllLiveVideos(LiveVideosView2 view) {
        ApiClient.getInstance(Appx.context).getApi().getLiveCourseClasses().enqueue(new RetrofitCallback<>(response -> {
            if (response.isSuccessful() && response.body() != null) {
                liveClasses.clear();
                if (response.body().getData() != null) liveClasses.addAll(response.body().getData());
                ArrayList<String> sections = new ArrayList<>();
                sections.add(Appx.context.getString(R.string.live_now));
                sections.add(Appx.context.getString(R.string.upcoming));
                view.setSection(sections, 0);
                getLiveClassBySection(view, 0);
            } else {
                view.setLayoutForNoConnection();
            }
        }));
    }

    /**
     * Shows the classes of the section at this position: 0 live now, 1 upcoming.
     */
    public void getLiveClassBySection(LiveVideosView2 view, int position) {
        String status = position == 0 ? "1" : "0";
        ArrayList<NavigationLiveClassDataModel> section = new ArrayList<>();
        for (NavigationLiveClassDataModel liveClass : liveClasses) {
            if (status.equals(liveClass.getLiveStatus())) section.add(liveClass);
        }
        view.setLiveVideos(section);
    }

    /**
     * Whether any class has been loaded.
     */
    public boolean isLiveClassPresent() {
        return !liveClasses.isEmpty();
    }
}
