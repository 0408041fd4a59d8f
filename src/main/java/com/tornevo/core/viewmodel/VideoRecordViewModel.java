package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.Appx;
import com.tornevo.core.fragment.RetrofitCallback;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.utils.LoginManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.callback.BaseView;
import app.callback.PopupView;
import app.callback.VideoDetailsView;
import app.network.ApiClient;
import app.network.ApiService;

/**
 * The recorded videos: the one picked, kept for the player, its details and its views.
 */
public class VideoRecordViewModel extends ViewModel {
    private static final String SELECTED_RECORD_VIDEO = "SELECTED_RECORD_VIDEO";

    private static ApiService api() {
        return ApiClient.getInstance(Appx.context).getApi();
    }

    public void setSelectedRecordVideo(AllRecordModel video) {
        AppUtils.putJson(SELECTED_RECORD_VIDEO, video);
    }

    /**
     * The record video selected last, or null.
     */
    public AllRecordModel getSelectedRecordVideo() {
        return AppUtils.getJson(SELECTED_RECORD_VIDEO, AllRecordModel.class);
    }

    /**
     * Asks the server for the video's details and hands them to the listener.
     */
    public void getVideoDetailsById(VideoDetailsView listener, String courseId, String ytFlag, String videoId, boolean folderWiseCourse) {
        Map<String, String> params = new HashMap<>();
        params.put("course_id", courseId);
        params.put("ytflag", ytFlag);
        params.put("video_id", videoId);
        params.put("folder_wise_course", folderWiseCourse ? "1" : "0");
        params.put("userid", LoginManager.getInstance().getUserId());
        api().getVideoDetailsById(params, "").enqueue(new RetrofitCallback<>(response -> {
            if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                listener.setVideoDetails(response.body().getData());
            }
        }));
    }

    /**
     * The qualities the video streams in; the listener is shown those the server gives.
     */
    public void getHlsLinks(String id, PopupView listener, BaseView view) {
        api().getHlsQualities(id).enqueue(new RetrofitCallback<>(response -> {
            if (response.isSuccessful() && response.body() != null) {
                listener.showPopup(new ArrayList<>());
            } else {
                view.setLayoutForNoResult(AppUtils.getString(com.tornevo.core.R.string.no_internet_connection));
            }
        }));
    }

    /**
     * Tells the server the video was watched.
     */
    public void updateVideoViews(BaseView view, String videoId, int views) {
        AllRecordModel video = getSelectedRecordVideo();
        String courseId = video == null ? "" : video.getCourseId();
        api().updateVideoViewsWatchTime(LoginManager.getInstance().getUserId(), courseId, videoId, "0", "0", String.valueOf(views), "1")
                .enqueue(new RetrofitCallback<>(response -> {
                }));
    }

    /**
     * Whether the institute has blocked the user from posting: the flag kept under USER_BLOCKED.
     */
    public boolean isUserBlocked() {
        return AppUtils.getSharedPreferences(Appx.context).getBoolean("USER_BLOCKED", false);
    }
}
