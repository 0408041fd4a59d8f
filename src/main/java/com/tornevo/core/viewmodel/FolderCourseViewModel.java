package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.Appx;
import com.tornevo.core.fragment.RetrofitCallback;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.utils.LoginManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.callback.CourseContentsView;
import app.network.ApiClient;
import app.network.ApiService;

/**
 * The folder courses: the one selected, kept in the app preferences for the screens it opens, and
 * its contents folder by folder.
 */
public class FolderCourseViewModel extends ViewModel {
    private static final String SELECTED_FOLDER_COURSE = "SELECTED_FOLDER_COURSE";

    private static ApiService api() {
        return ApiClient.getInstance(Appx.context).getApi();
    }

    public CourseModel getSelectedCourse() {
        return AppUtils.getJson(SELECTED_FOLDER_COURSE, CourseModel.class);
    }

    public void setSelectedCourse(CourseModel course) {
        AppUtils.putJson(SELECTED_FOLDER_COURSE, course);
    }

    /**
     * A page of the items of the course's folder (its top when the folder is "-1") from start,
     * or those matching search when one is given.
     */
    public void getFolderCoursesContentsV2(CourseContentsView view, int start, String courseId, String folderId, String search) {
        Map<String, String> options = new HashMap<>();
        options.put("course_id", courseId);
        options.put("parent_id", folderId);
        options.put("start", String.valueOf(start));
        options.put("userid", LoginManager.getInstance().getUserId());
        if (!AppUtils.isBlank(search)) {
            options.put("search", search);
        }
        api().getFolderContentsV3(options).enqueue(new RetrofitCallback<>(response -> {
            if (response.isSuccessful() && response.body() != null) {
                List<AllRecordModel> contents = response.body().getData();
                view.setCourseContentsV2(contents == null ? new ArrayList<>() : contents, folderId);
            } else {
                view.setLayoutForNoResult(AppUtils.getString(com.tornevo.core.R.string.no_internet_connection));
            }
        }));
    }

    /**
     * The courses of a combo folder course.
     */
    public void getSubFolderCourses(String courseId, CourseContentsView view) {
        Map<String, String> options = new HashMap<>();
        options.put("course_id", courseId);
        options.put("userid", LoginManager.getInstance().getUserId());
        api().getSubFolderCourses(options).enqueue(new RetrofitCallback<>(response -> {
            if (response.isSuccessful() && response.body() != null) {
                view.setSubFolderCourse(response.body().getData());
            } else {
                view.setLayoutForNoResult(AppUtils.getString(com.tornevo.core.R.string.no_internet_connection));
            }
        }));
    }
}
