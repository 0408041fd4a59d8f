/*
 * Loads one page of feed posts for a course, starting at a given offset, and hands them to the
 * FeedView. When the response is unsuccessful or has no body, the view is told the server is down.
 * A second entry point repeats the same request after the user's preferences change.
 */
package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.Appx;
import com.tornevo.core.R;
import com.tornevo.core.fragment.RetrofitCallback;
import com.tornevo.core.model.FeedDataModel;
import com.tornevo.core.model.FeedResponseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.callback.FeedView;
import app.network.ApiClient;

/**
 * The feed's posts a page at a time, for a course or ("-1") for everyone.
 */
public class FeedViewModel extends ViewModel {

    public void getFeed(String courseId, FeedView view, boolean general, int start, boolean isFolderCourse) {
        Map<String, String> query = new HashMap<>();
        query.put("course_id", courseId);
        // start is the paging offset, sent as a decimal string; for example, 20 becomes "20".
        query.put("start", String.valueOf(start));
        query.put("folder_wise_course", isFolderCourse ? "1" : "0");
        ApiClient.getInstance(Appx.context).getApi().getPosts(query).enqueue(new RetrofitCallback<>(response -> {
            FeedResponseModel body = response.body();
            if (response.isSuccessful() && body != null) {
                // A successful answer with no data still reaches setView, as an empty list, rather
                // than the no-result layout.
                List<FeedDataModel> posts = body.getData() == null ? new ArrayList<>() : body.getData();
                view.setView(posts);
            } else {
                // Only an unsuccessful response or a missing body reaches here.
                view.setLayoutForNoResult(Appx.context.getString(R.string.server_down));
            }
        }));
    }

    /**
     * The same posts, asked again after the user's preferences changed.
     */
    public void getFeedOnPrefernceChanges(String courseId, FeedView view, boolean general, int start, boolean isFolderCourse) {
        getFeed(courseId, view, general, start, isFolderCourse);
    }
}
