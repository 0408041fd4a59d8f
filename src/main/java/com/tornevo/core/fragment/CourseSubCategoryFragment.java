/*
 * Shows the courses for one category and sub-category. The CourseViewModel is scoped to the
 * activity, so this fragment reads the course list that the activity's model already holds and
 * does not fetch anything itself. onViewCreated binds the views and calls observe. observe reads
 * the "category" and "sub_category" arguments and hands every cached course to SubCategoryAdapter
 * along with them. If the cache is null or empty, the list is never bound.
 */
package com.tornevo.core.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.CourseView;

import com.tornevo.core.R;
import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.adapter.SubCategoryAdapter;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;

import java.util.ArrayList;
import java.util.List;

public class CourseSubCategoryFragment extends CustomFragment implements CourseView {


    private Context context;
    private RecyclerView categoriesRV;
    private List<String> categories = new ArrayList<>();
    private CourseViewModel courseViewModel;
    private LinearLayout noNetworkLayout;
    private List<CourseCategoryItem> namesList = new ArrayList<>();
    /**
     * Assigned from the "category" argument in observe and passed unchanged to the adapter.
     */
    private String cat = "";

    @Override
    public void hideDialog() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).dismissPleaseWaitDialog();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_subcategory, container, false);
    }

    private void observe() {
        // getArguments must not be null here. A missing "sub_category" value gives a null subCat,
        // which throws later when equalsIgnoreCase is called on it.
        String subCat = getArguments().getString("sub_category");
        cat = getArguments().getString("category");
        List<CourseModel> courseModels = courseViewModel.getAllCourse();
        // When there are no cached courses, the views keep their layout defaults and no empty or
        // no-network state is shown.
        if (courseModels != null && !courseModels.isEmpty()) {
            onSuccessGettingSubCategories(courseModels, subCat);
        }
    }

    private void onSuccessGettingSubCategories(List<CourseModel> courses, String subCategory) {
        categoriesRV.setVisibility(View.VISIBLE);
        noNetworkLayout.setVisibility(View.GONE);
        // The host must be CategorizedCourseActivity, or the cast throws. A sub-category of "All",
        // in any case, is passed to the adapter as an empty string.
        SubCategoryAdapter subCategoryAdapter = new SubCategoryAdapter((CategorizedCourseActivity) getActivity(), this, this,
                courses, cat, subCategory.equalsIgnoreCase("All")?"":subCategory, this);
        categoriesRV.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        categoriesRV.setAdapter(subCategoryAdapter);
    }

    @Override
    public void onDetach() {
        // The context reference is cleared before super.onDetach runs.
        this.context = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        categoriesRV=view.findViewById(R.id.rv_subcategory);
        // requireActivity() shares the model with the host activity and its other fragments,
        // unlike the fragment-scoped models used elsewhere.
        courseViewModel = new ViewModelProvider(requireActivity()).get(CourseViewModel.class);
        noNetworkLayout = view.findViewById(R.id.no_network_layout);
        observe();
    }

    @Override
    public void setCourses(List<CourseModel> courses) {

    }

    @Override
    public void setCourseSubs(List<CourseModel> courseSubsResponse) {

    }

    @Override
    public void setLayoutForNoConnection() {
        // Only the list is hidden here, and the no-network layout is shown in its place.
        categoriesRV.setVisibility(View.GONE);
        noNetworkLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void setSelectedCourse(CourseModel course) {
        courseViewModel.setSelectedCourse(course);
    }
}
