/*
 * Lists the Google Drive course categories fetched from the API. Picking a category shows a
 * GoogleDriveCategoryCourseFragment for it, and picking a course shows its link in a
 * WebViewFragment. Both go through showScreen into the content frame, with a back-stack entry, so
 * back returns to the previous view.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;
import com.tornevo.core.adapter.CategoryAdapter;
import com.tornevo.core.adapter.CategoryClickListener;
import com.tornevo.core.adapter.GoogleDriveCourseClickListener;
import com.tornevo.core.fragment.GoogleDriveCategoryCourseFragment;
import com.tornevo.core.fragment.RetrofitCallback;
import com.tornevo.core.fragment.WebViewFragment;
import com.tornevo.core.model.CourseCategoriesModel;
import com.tornevo.core.model.GoogleDriveCourseModel;

import app.network.ApiClient;

/**
 * The Google Drive courses: their categories, then a category's courses by sub-category; a
 * course opens its Drive folder.
 */
public class GoogleDriveCourseActivity extends CustomAppCompatActivity implements CategoryClickListener, GoogleDriveCourseClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_google_drive_course);
        RecyclerView categories = findViewById(R.id.categories_RV);
        categories.setLayoutManager(new LinearLayoutManager(this));
        // The categories are requested on every onCreate, including after recreation.
        ApiClient.getInstance(this).getApi().getGdCourseCategoriesById().enqueue(new RetrofitCallback<CourseCategoriesModel>(response -> {
            // Any of a failed response, a missing body or missing data shows the server-down
            // message instead of a list.
            if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                categories.setAdapter(new CategoryAdapter(this, response.body().getData(), this));
            } else {
                setLayoutForNoResult(getString(R.string.server_down));
            }
        }));
    }

    @Override
    public void onItemClicked(String category) {
        showScreen(new GoogleDriveCategoryCourseFragment(category));
    }

    @Override
    public void onGoogleDriveCourseClicked(GoogleDriveCourseModel course) {
        showScreen(WebViewFragment.newInstance(course.getLink()));
    }

    /**
     * Each screen replaces whatever the frame holds and is tagged with its class's simple name.
     * addToBackStack lets back undo one step, for example from a course's web page back to its
     * category.
     */
    private void showScreen(Fragment screen) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, screen, screen.getClass().getSimpleName())
                .addToBackStack(null)
                .commit();
    }
}
