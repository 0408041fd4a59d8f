package com.tornevo.core.viewmodel;

import android.util.Base64;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.Appx;
import com.tornevo.core.R;
import com.tornevo.core.fragment.RetrofitCallback;
import com.tornevo.core.model.ChannelDataResponse;
import com.tornevo.core.model.YoutubeSubsciptionData;
import com.tornevo.core.utils.AppUtils;

import java.nio.charset.StandardCharsets;

import app.callback.MembershipDetailsView;
import app.callback.YoutubeView;
import app.network.ApiClient;
import app.runner.Call;

/**
 * The folder courses and the YouTube membership that unlocks some of them.
 */
public class FolderCourseViewModel extends ViewModel {
    /**
     * The YouTube data API's address: the "youtube_api_url" app preference, or
     * R.string.youtube_api_url when that is unset.
     */
    public static final String YOUTUBE_API_URL_SETTING = "youtube_api_url";

    private Call<YoutubeSubsciptionData> membershipCall;

    /**
     * The channels of the Google account whose access token this is; the view gets them, or
     * nothing when YouTube does not answer.
     */
    public void getYoutubeRecords(String token, YoutubeView view) {
        String url = AppUtils.getSharedPreferences(Appx.context).getString(YOUTUBE_API_URL_SETTING, Appx.context.getString(R.string.youtube_api_url));
        ApiClient.getInstance(Appx.context).getApi().getYoutubeChannels(url + "channels", "Bearer " + token, "snippet", true)
                .enqueue(new RetrofitCallback<>(response -> {
                    if (response.isSuccessful() && response.body() != null) {
                        view.youtubeApidata(response.body());
                    }
                }));
    }

    /**
     * Asks the server whether the user has linked a YouTube account on the web; once it has, the
     * view gets the channel id with success "true", or the server's refusal with "false".
     */
    public void getYoutubeMembershipStatus(MembershipDetailsView view) {
        removeYtMembershipListener();
        membershipCall = ApiClient.getInstance(Appx.context).getApi().getYoutubeMembershipDetails();
        membershipCall.enqueue(new RetrofitCallback<>(response -> {
            YoutubeSubsciptionData body = response.body();
            if (response.isSuccessful() && body != null && !AppUtils.isEmpty(body.getData())) {
                view.getMembershipDetails(body.getData(), "true", body.getMessage());
            } else if (response.isSuccessful() && body != null && "failed".equals(body.getStatus())) {
                view.getMembershipDetails("", "false", body.getMessage());
            }
        }));
    }

    /**
     * Stops waiting for the membership status; an answer still on its way is dropped.
     */
    public void removeYtMembershipListener() {
        if (membershipCall != null) {
            membershipCall.cancel();
            membershipCall = null;
        }
    }

    /**
     * The user id as the subscription page's token: its UTF-8 bytes in URL-safe Base64.
     */
    public String encrypt(String userId) {
        return Base64.encodeToString(userId.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    @Override
    protected void onCleared() {
        removeYtMembershipListener();
    }
}
