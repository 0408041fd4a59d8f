/*
 * Shows Google Drive courses for one category in a vertical list, optionally narrowed to one sub
 * category. onViewCreated finds the views, gets the activity-scoped CourseViewModel and calls
 * observe. observe reads the "category" and "sub_category" arguments and watches the view model's
 * list for that category. Each non-null list rebuilds the adapter in
 * onSuccessGettingSubCategories. The host must be a GoogleDriveCourseActivity, because it is cast
 * to that type and used as the adapter's activity and click listener.
 */
package com.tornevo.core.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.GoogleDriveCoursesView;
import config.AppConfig;

import com.tornevo.core.R;
import com.tornevo.core.activity.GoogleDriveCourseActivity;
import com.tornevo.core.adapter.GoogleDriveCourseAdapter;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.GoogleDriveCourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;

import java.util.ArrayList;
import java.util.List;

public class GDCourseSubCategoryFragment extends CustomFragment implements GoogleDriveCoursesView {

    private RecyclerView categoriesRV;
    private LinearLayout noNetworkLayout;
    private List<String> categories = new ArrayList<>();
    private List<CourseCategoryItem> namesList = new ArrayList<>();

    /**
     * Set in onAttach and cleared in onDetach, so it is non-null only while the fragment is
     * attached.
     */
    private Context context;
    private String cat = "";
    private CourseViewModel courseViewModel;

    private void observe() {
        // Both arguments are required: without an arguments bundle, getArguments() returns null
        // and the call throws NullPointerException.
        String display_category_name = getArguments().getString("sub_category");
        cat = getArguments().getString("category");
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed; null
        // emissions are ignored.
        courseViewModel.getGDSubCategorizedList(cat).observe(getViewLifecycleOwner(), list -> {
            if (list == null) return;

            onSuccessGettingSubCategories(list, display_category_name);
        });
    }

    private void onSuccessGettingSubCategories(@NonNull List<GoogleDriveCourseModel> categories1, String display_cat_name) {
        categoriesRV.setVisibility(View.VISIBLE);
        noNetworkLayout.setVisibility(View.GONE);

        GoogleDriveCourseActivity googleDriveCourseActivity = ((GoogleDriveCourseActivity) getActivity());
        // "All", in any letter case, becomes an empty name, which skips the filter below so every
        // course is shown.
        if(display_cat_name.equalsIgnoreCase("All")) display_cat_name = "";
        GoogleDriveCourseAdapter adapter = new GoogleDriveCourseAdapter();
        adapter.courseBaseUrl = AppConfig.getCourseBaseUrl();
        adapter.courses = categories1;
        adapter.activity = googleDriveCourseActivity;
        adapter.coursesView = this;
        adapter.myCourses = false;
        adapter.clickListener = googleDriveCourseActivity;

        // Keeps courses whose sub exam category equals the display name, ignoring case. For
        // example, "banking" with courses in "Banking" and "SSC" keeps only the first.
        if(!display_cat_name.equalsIgnoreCase("")) {
            List<GoogleDriveCourseModel> update_cat = new ArrayList<>();
            for (GoogleDriveCourseModel model : adapter.courses) {
                if (model.getSubExamCategory().equalsIgnoreCase(display_cat_name)) {
                    if (!display_cat_name.isEmpty() && model.getSubExamCategory().equalsIgnoreCase(display_cat_name)) {
                        update_cat.add(model);
                    } else if (display_cat_name.isEmpty()) {
                        update_cat.add(model);
                    }
                }
            }
            adapter.courses = update_cat;
        }
        categoriesRV.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        categoriesRV.setAdapter(adapter);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_categorized_course, container, false);
    }

    @Override
    public void onDetach() {
        this.context = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        categoriesRV = view.findViewById(R.id.categories_RV);
        // Scoped to the activity, so the list and the selected course are shared with the host and
        // its other fragments.
        courseViewModel = new ViewModelProvider(requireActivity()).get(CourseViewModel.class);

        noNetworkLayout = view.findViewById(R.id.no_network_layout);
        observe();
    }

    @Override
    public void setLayoutForNoConnection() {
        categoriesRV.setVisibility(View.GONE);
        noNetworkLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void setSelectedGoogleDriveCourse(@NonNull GoogleDriveCourseModel itemModel) {
        // Stores the clicked course in the shared view model, where the host activity can read it.
        courseViewModel.setSelectedGDCourse(itemModel);
    }

    /**
     * Courses arrive through the observed view model list in observe, so this callback does
     * nothing here.
     */
    @Override
    public void setGoogleDriveCourses(@NonNull List<GoogleDriveCourseModel> courses) {
    }

    @Override
    public void stopRefreshing() {
    }
}
