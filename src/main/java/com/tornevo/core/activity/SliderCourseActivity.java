package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.R;
import com.tornevo.core.fragment.RetrofitCallback;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;

import java.util.List;

import app.network.ApiClient;

/**
 * A course's page opened from a slide or a post, for the course of the "id" extra.
 */
public class SliderCourseActivity extends CourseDetailActivity {

    /**
     * Looks the course up by its id and selects it before its page shows; an unknown course says
     * so and leaves.
     */
    @Override
    protected void hostScreen(Bundle savedInstanceState, Fragment screen) {
        if (savedInstanceState != null) {
            super.hostScreen(savedInstanceState, screen);
            return;
        }
        showPleaseWaitDialog();
        ApiClient.getInstance(this).getApi().getCourseById(getIntent().getStringExtra("id")).enqueue(new RetrofitCallback<>(response -> {
            dismissPleaseWaitDialog();
            List<CourseModel> found = response.isSuccessful() && response.body() != null ? response.body().getData() : null;
            if (found == null || found.isEmpty()) {
                setLayoutForNoResult(getString(R.string.item_not_found));
                finish();
                return;
            }
            new ViewModelProvider(this).get(CourseViewModel.class).setSelectedCourse(found.get(0));
            super.hostScreen(null, screen);
        }));
    }

    /**
     * Brings the course's page back in front.
     */
    public void showMainLayout() {
        getSupportFragmentManager().popBackStack();
    }
}
