package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.Appx;
import com.tornevo.core.fragment.RetrofitCallback;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.LiveUpcomingRecordedResponse;
import com.tornevo.core.utils.AppUtils;

import java.util.HashMap;
import java.util.Map;

import app.callback.SpecialClassesView;
import app.network.ApiClient;

/**
 * The special classes, live, upcoming and recorded, as the server lists them.
 */
public class SpecialClassViewModel extends ViewModel {
    private static final String SELECTED_RECORD_VIDEO = "SELECTED_RECORD_VIDEO";

    /**
     * Asks for the classes of the special classes' course; the view gets all three kinds, or the
     * no-network layout when there is no answer.
     */
    public void getHorizontalSpecialClassVideos(String courseId, SpecialClassesView view) {
        Map<String, String> params = new HashMap<>();
        params.put("courseid", courseId);
        ApiClient.getInstance(Appx.context).getApi().getLiveUpcomingRecordedClasses(params)
                .enqueue(new RetrofitCallback<>(response -> {
                    LiveUpcomingRecordedResponse body = response == null ? null : response.body();
                    if (body == null || body.getData() == null) {
                        view.loadingData(false);
                        return;
                    }
                    view.loadingData(true);
                    view.getSpecialRecordedClasses(body.getData());
                }));
    }

    public void setSelectedRecordVideo(AllRecordModel video) {
        AppUtils.putJson(SELECTED_RECORD_VIDEO, video);
    }
}
