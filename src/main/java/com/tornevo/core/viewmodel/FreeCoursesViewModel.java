/*
 * Each method sends one request through the shared ApiClient and returns at once, with no state
 * kept between calls. The callback later turns the response into either a list for one of three
 * view setters or a call to noData. The same ternary-then-empty check is used in all three, so a
 * failed call, a missing body, null data and an empty list all end the same way.
 */
package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.Appx;
import com.tornevo.core.fragment.RetrofitCallback;
import com.tornevo.core.model.FreeClassModel;
import com.tornevo.core.model.YoutubeClassExamListModel;
import com.tornevo.core.model.YoutubeClassStudyModel;

import java.util.HashMap;
import java.util.List;

import app.callback.HomeDataView;
import app.network.ApiClient;

/**
 * The YouTube classes: their topics, a topic's recorded classes and its classes of one type
 * ("1" live, "2" upcoming). An empty or failed answer shows the view's no-data layout.
 */
public class FreeCoursesViewModel extends ViewModel {

    public void getLive(String examId, String type, HomeDataView view) {
        HashMap<String, String> params = new HashMap<>();
        // Every request sends start as "-1"; only type and examid change from call to call.
        params.put("start", "-1");
        params.put("type", type);
        params.put("examid", examId);
        // enqueue runs the request off the caller's thread, and the lambda inside RetrofitCallback
        // gets the response later.
        ApiClient.getInstance(Appx.context).getApi().getYoutubeClassesByExamAndType(params).enqueue(new RetrofitCallback<>(response -> {
            // Failure or a missing body becomes null here, so the single test below also covers
            // null and empty data.
            List<FreeClassModel> list = response.isSuccessful() && response.body() != null ? response.body().getData() : null;
            if (list == null || list.isEmpty()) view.noData();
            else view.setLiveAndUpcomingData(list);
        }));
    }

    public void getYoutubeClassStudy(String examId, HomeDataView view) {
        HashMap<String, String> params = new HashMap<>();
        params.put("examid", examId);
        ApiClient.getInstance(Appx.context).getApi().getYoutubeClassStudy(params).enqueue(new RetrofitCallback<>(response -> {
            List<YoutubeClassStudyModel> list = response.isSuccessful() && response.body() != null ? response.body().getData() : null;
            if (list == null || list.isEmpty()) view.noData();
            else view.setStudyData(list);
        }));
    }

    public void getFreeCourses(HomeDataView view) {
        // This request takes no parameters, unlike the two above.
        ApiClient.getInstance(Appx.context).getApi().getFreeClassExams().enqueue(new RetrofitCallback<>(response -> {
            List<YoutubeClassExamListModel> list = response.isSuccessful() && response.body() != null ? response.body().getData() : null;
            if (list == null || list.isEmpty()) view.noData();
            else view.setFreeCourses(list);
        }));
    }
}
