/*
 * Shows the signed-in user's own courses, either all of them or those for one class number, in a
 * list that grows ten items at a time as the user scrolls. The view model fetches the courses and
 * calls back into setCourses or setLayoutForNoConnection, which switch between the list, the
 * no-data layout and the no-network layout. setCourses must run before any scroll paging, because
 * addData and appendNextPage read courseAdapter and totalCourseList, which it assigns. The
 * isLoading flag links the scroll listener, addData and appendNextPage, so that only one page load
 * is waiting at a time.
 */
package com.tornevo.core.fragment;

import com.tornevo.core.R;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.FragmentMyCourseBinding;
import app.callback.CourseView;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.adapter.CourseListAdapter;
import com.tornevo.core.adapter.ExampurAdapter;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.MyCourseModel;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.viewmodel.CourseViewModel;

import logging.ErrorReporter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCourseFragment extends CustomFragment implements CourseView {

    private FragmentMyCourseBinding binding;

    private CourseListAdapter courseAdapter;
    private CourseViewModel courseViewModel;
    /**
     * Full result of the last non-empty setCourses call; the adapter's own list holds the prefix
     * shown so far.
     */
    private List<CourseModel> totalCourseList;
    public static final String TAG = "MyCourseFragment";
    private ExampurAdapter exampurAdapter;
    /**
     * Holds this same instance and is passed to the view model as the callback for both fetch
     * calls.
     */
    private MyCourseFragment myCourseFragment;
    /**
     * -1 means no class filter, so onViewCreated fetches all courses; any other value fetches by
     * class.
     */
    private int classNumber = -1;
    private CourseFragment courseFragment;
    /**
     * True from the moment a loading placeholder is added until appendNextPage runs, so the scroll
     * listener does not stack a second page request.
     */
    private Boolean isLoading = false;
    /**
     * Leaves classNumber at -1 and courseFragment null; onAllCoursesClick can still find a
     * CourseFragment parent.
     */
    public MyCourseFragment() {
    }
    public MyCourseFragment(CourseFragment courseFragment) {
    this.courseFragment = courseFragment;
    }
    public MyCourseFragment(int classNumber){
        this.classNumber = classNumber;
    }
    /**
     * Does nothing once everything is shown. When the list has ten or fewer courses, the adapter
     * is given totalCourseList itself, so the sizes always match and no paging happens.
     */
    private void addData() {
        if (courseAdapter.courseList.size() != totalCourseList.size()) {
            // A null entry stands for the loading row; appendNextPage looks for it in the last
            // position.
            courseAdapter.courseList.add(null);
            binding.recyclerView.post(this::addLoadingItem);
            isLoading = true;
            // The next page is appended one second later on the main thread, after the loading row
            // has been shown.
            new Handler(Looper.getMainLooper()).postDelayed(this::appendNextPage,1000);
        }
    }
    private void addLoadingItem() {
        courseAdapter.notifyItemInserted(courseAdapter.courseList.size()-1);
    }

    private void removeLoadingItem(){
        // Called after the placeholder is removed, so the old last index equals the new size.
        courseAdapter.notifyItemRemoved(courseAdapter.courseList.size());
    }


    /**
     * Only clears isLoading when the last entry is not the placeholder added by addData.
     */
    private void appendNextPage() {
        int placeholderIndex = courseAdapter.courseList.size()-1;
        // Covers an empty list or a last entry that is not the placeholder; the flag is still
        // cleared so scrolling can ask again.
        if (placeholderIndex < 0 || courseAdapter.courseList.get(placeholderIndex) != null) {
            isLoading = false;
            return;
        }
        courseAdapter.courseList.remove(placeholderIndex);
        removeLoadingItem();
        isLoading = false;
        int currentListSize = courseAdapter.courseList.size();
        // Pages are ten items. For example, with 25 courses and 10 shown, the first branch adds
        // items 10 to 19; on the next pass 30 is not below 25, so the else branch adds items 20 to
        // 24.
        int nextListSize = currentListSize + 10;
        if(totalCourseList.size()>nextListSize){
            ErrorReporter.report();
            List<CourseModel> nextList = totalCourseList.subList(courseAdapter.courseList.size(), nextListSize);
            courseAdapter.courseList.addAll(nextList);
            courseAdapter.notifyDataSetChanged();
        }
        else {
            totalCourseList.size();
            ErrorReporter.report();
            List<CourseModel> nextList = totalCourseList.subList(courseAdapter.courseList.size(), totalCourseList.size());
            courseAdapter.courseList.addAll(nextList);
            courseAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void hideDialog() {
        // Only a MainActivity host has its wait dialog dismissed; with other hosts nothing
        // happens.
        if (getActivity() instanceof MainActivity)
            ((MainActivity) getActivity()).dismissPleaseWaitDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the stored study-pass choice each time this screen comes back to the foreground.
        AppUtils.getSharedPreferences(context).edit().remove("SELECTED_STUDYPASS").apply();
    }

    @Override
    public void setCourseSubs(List<CourseModel> list) {


    }

    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with no parent, and the root is cast to ConstraintLayout, so the layout's top
        // view must be one.
        View view = layoutInflater.inflate(R.layout.fragment_my_course, null, false);
        // Each required child view is looked up in turn; the id of the first missing one is reported
        int missingId = R.id.all_courses_button;
        TextView allCoursesButton = (TextView) com.bumptech.glide.d_2.g(R.id.all_courses_button, view);
        if (allCoursesButton != null) {
            ConstraintLayout root = (ConstraintLayout) view;
            missingId = R.id.course_recycler;
            RecyclerView recyclerView = (RecyclerView) com.bumptech.glide.d_2.g(R.id.course_recycler, view);
            if (recyclerView != null) {
                missingId = R.id.course_swipe;
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) com.bumptech.glide.d_2.g(R.id.course_swipe, view);
                if (swipeRefreshLayout != null) {
                    missingId = R.id.no_data_image;
                    ImageView noDataImage = (ImageView) com.bumptech.glide.d_2.g(R.id.no_data_image, view);
                    if (noDataImage != null) {
                        missingId = R.id.no_data_layout;
                        LinearLayout noDataLayout = (LinearLayout) com.bumptech.glide.d_2.g(R.id.no_data_layout, view);
                        if (noDataLayout != null) {
                            missingId = R.id.no_network_layout;
                            LinearLayout noNetworkLayout = (LinearLayout) com.bumptech.glide.d_2.g(R.id.no_network_layout, view);
                            if (noNetworkLayout != null) {
                                missingId = R.id.my_course_header;
                                // This view only has to exist; it is not kept in the binding.
                                if (com.bumptech.glide.d_2.g(R.id.my_course_header, view) != null) {
                                    binding = new FragmentMyCourseBinding(root, allCoursesButton, recyclerView, swipeRefreshLayout, noDataImage, noDataLayout, noNetworkLayout);
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // Reports the resource name of the first required view that was not found, instead of
        // failing later on a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        myCourseFragment = this;
        // Scoped to this fragment, so the view model lives as long as this fragment does.
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);

       binding.allCoursesButton.setOnClickListener(v -> onAllCoursesClick(v));
        if(classNumber!=-1){
            ErrorReporter.report();
            fetchCoursesByClass();
            binding.swipeRefreshLayout.setOnRefreshListener(this::fetchCoursesByClass);
        }
        else {
            fetchAllCourses();
            // Fills the list at once with whatever the view model currently returns; setCourses
            // shows the no-data layout if that is empty, until the fetch calls back.
            setCourses(courseViewModel.getMyCourse());
            binding.swipeRefreshLayout.setOnRefreshListener(this::fetchAllCourses);
        }

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false only when the list is at its bottom edge.
                if(!recyclerView.canScrollVertically(1) && !isLoading){
                   ErrorReporter.report();
                    addData();
                }
            }
        });
    }


    /**
     * courseFragment is set by the constructor that takes a CourseFragment, or taken from the
     * parent fragment when that is a CourseFragment.
     */
    private void onAllCoursesClick(View v) {
        if (courseFragment == null && getParentFragment() instanceof CourseFragment)
            courseFragment = (CourseFragment) getParentFragment();
        if (courseFragment != null)
            courseFragment.switchToAllCourses();
    }

    private void fetchCoursesByClass() {
        courseViewModel.fetchMyCoursesByClass(classNumber,myCourseFragment);
    }

    private void fetchAllCourses() {
        courseViewModel.fetchMyCourses(myCourseFragment);
    }


    /**
     * Groups courses by exam category, so [A1, B1, A2] gives two groups: A with A1 and A2, and B
     * with B1. Courses keep their input order within a group, but the groups follow HashMap order,
     * which is unspecified. A null category becomes its own group.
     */
    public List<MyCourseModel> getCollectionFromList(List<CourseModel> myCourses) {
        HashMap<String,ArrayList<CourseModel>> hashMap2 = new HashMap<String, ArrayList<CourseModel>>();
        List<MyCourseModel> myCourseModels = new ArrayList<>();

        for (int i = 0; i < myCourses.size(); i++) {
            if (!hashMap2.containsKey(myCourses.get(i).getExamCategory())) {
                hashMap2.put(myCourses.get(i).getExamCategory(), new ArrayList<>());
            }

            hashMap2.get(myCourses.get(i).getExamCategory()).add(myCourses.get(i));
        }


        for (Map.Entry<String, ArrayList<CourseModel>> hashMapRow: hashMap2.entrySet()) {
            myCourseModels.add(new MyCourseModel(hashMapRow.getKey(), hashMapRow.getValue()));
        }
        return myCourseModels;
    }

    @Override
    public void setCourses(List<CourseModel> courseModelList) {
        binding.noNetworkLayout.setVisibility(View.GONE);
        binding.swipeRefreshLayout.setRefreshing(false);

        // A null or empty list shows the no-data layout and keeps the previous totalCourseList and
        // adapter.
        if (!AppUtils.isEmpty(courseModelList)) {
            this.totalCourseList = courseModelList;
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.noDataLayout.setVisibility(View.GONE);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            if(totalCourseList.size()>10){
                ErrorReporter.report();
                // The adapter gets its own new list, so paging adds to it without changing
                // totalCourseList; the first ten are copied in here.
                courseAdapter = new CourseListAdapter(getActivity(), (List<CourseModel>) new ArrayList<CourseModel>(),this,this,this);
                List<CourseModel> firstList = totalCourseList.subList(0,10);
                courseAdapter.courseList.addAll(firstList);
                courseAdapter.notifyDataSetChanged();
            } else {
                courseAdapter = new CourseListAdapter(getActivity(), totalCourseList,this,this,this);
            }
            // A new adapter and layout manager are set on every call, so a refresh starts again at
            // the top with the first page.
            binding.recyclerView.setAdapter(courseAdapter);
        } else {
            binding.noDataLayout.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setLayoutForNoConnection() {
        // Stops the swipe spinner here as well, so a refresh that fails for lack of network does
        // not keep spinning.
        binding.swipeRefreshLayout.setRefreshing(false);
        binding.recyclerView.setVisibility(View.GONE);
        binding.noDataLayout.setVisibility(View.GONE);
        binding.noNetworkLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void setSelectedCourse(CourseModel courseModel) {
        courseViewModel.setSelectedCourse(courseModel);
    }
}
