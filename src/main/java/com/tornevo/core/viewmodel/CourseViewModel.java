package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.tornevo.core.Appx;
import com.tornevo.core.model.CourseCategoriesModel;
import com.tornevo.core.utils.AppUtils;

import app.network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The courses and their categories.
 */
public class CourseViewModel extends ViewModel {
    private static final String COURSE_CATEGORIES = "COURSE_CATEGORIES";

    /**
     * Keeps the server's course categories in the app preferences, where the course screens read
     * them. Without an answer the categories kept earlier stand.
     */
    public void fetchCategories() {
        ApiClient.getInstance(Appx.context).getApi().getCourseCategories().enqueue(new Callback<CourseCategoriesModel>() {
            @Override
            public void onResponse(Call<CourseCategoriesModel> call, Response<CourseCategoriesModel> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    AppUtils.getSharedPreferences(Appx.context).edit()
                            .putString(COURSE_CATEGORIES, new Gson().toJson(response.body().getData())).apply();
                }
            }

            @Override
            public void onFailure(Call<CourseCategoriesModel> call, Throwable t) {
            }
        });
    }
}
