/*
 * Fetches the questions for a course item and hands them to the FaqView once the server answers.
 * An unsuccessful response, an empty body or missing data gives the view an empty list, so setFAQs
 * never receives null from this callback.
 */
package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.Appx;
import com.tornevo.core.fragment.RetrofitCallback;
import com.tornevo.core.model.FAQResponseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.callback.FaqView;
import app.network.ApiClient;

/**
 * The questions asked about a course.
 */
public class FAQViewModel extends ViewModel {

    /**
     * The item's questions, of a folder course or another; none without an answer.
     */
    public void getFAQs(String itemId, boolean folderCourse, FaqView view, boolean showDialog) {
        Map<String, String> params = new HashMap<>();
        params.put("item_id", itemId);
        // The flag is sent as text: true becomes "1" and false becomes "0".
        params.put("folder_wise_course", folderCourse ? "1" : "0");
        ApiClient.getInstance(Appx.context).getApi().getFaqs(params).enqueue(new RetrofitCallback<FAQResponseModel>(response -> {
            FAQResponseModel body = response.body();
            view.setFAQs(response.isSuccessful() && body != null && body.getData() != null ? body.getData() : new ArrayList<>());
        }));
    }
}
