/*
 * Asks the server for an item's instructors and passes them to the FacultyView when the answer
 * arrives. A failed response, an empty body or missing data gives an empty list instead of null.
 */
package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.Appx;
import com.tornevo.core.fragment.RetrofitCallback;
import com.tornevo.core.model.FacultyResponseModel;

import java.util.ArrayList;
import java.util.Collections;

import app.callback.FacultyView;
import app.network.ApiClient;

/**
 * The faculty of a course.
 */
public class FacultyViewModel extends ViewModel {

    /**
     * The instructors who teach the item; none without an answer.
     */
    public void getFaculties(String itemId, boolean folderCourse, FacultyView view, boolean showDialog) {
        // Only the item id is sent, under the "courseid" key.
        ApiClient.getInstance(Appx.context).getApi().getInstructors(Collections.singletonMap("courseid", itemId))
                .enqueue(new RetrofitCallback<>(response -> {
                    FacultyResponseModel body = response.body();
                    view.setFaculty(response.isSuccessful() && body != null && body.getData() != null ? body.getData() : new ArrayList<>());
                }));
    }
}
