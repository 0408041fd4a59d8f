/*
 * Lists courses in a RecyclerView and picks one data source. A saved study pass comes first, then
 * a class number, then subscription plans, then all courses or a filtered set. CourseViewModel
 * fetches the data and calls back setCourses or setCourseSubs, which choose the empty state or an
 * adapter. On tablets the adapter is IndexesAdapter. With the exampur-style config and no filter
 * it is a paged CourseHomeAdapter. Otherwise it is CourseAdapter2. In paged mode, a scroll
 * listener calls addData to append ten more items from totalCourseList after a short placeholder
 * delay. The filter field is shared state: filterCourseList may overwrite it, which changes later
 * branch choices.
 */
package com.tornevo.core.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FragmentAllCourseBinding;
import app.callback.CourseView;
import app.callback.StudyPassListView;
import config.AppConfig;
import app.logging.Logger;
import com.tornevo.core.activity.CourseExploreActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.MyCourseActivity;
import com.tornevo.core.adapter.CourseAdapter2;
import com.tornevo.core.adapter.CourseClickListener2;
import com.tornevo.core.adapter.CourseHomeAdapter;
import com.tornevo.core.adapter.IndexesAdapter;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.StudyPassDataModel;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class AllCourseFragment extends CustomFragment implements CourseView, CourseClickListener2, StudyPassListView {
    /**
     * A self-reference set in onViewCreated. The refresh lambdas and the adapters use it.
     */
    private AllCourseFragment allCourseFragment;
    private CourseAdapter2 courseAdapter;
    private CourseHomeAdapter exampurStyleCourseAdapter;
    private CourseViewModel courseViewModel;
    /**
     * -1 means no class was given. Any other value routes loading to fetchAllCoursesByClass.
     */
    private int classNumber = -1;
    private String filter = "";
    private boolean coursePlans;
    private FragmentAllCourseBinding binding;
    /**
     * The full list from the last setCourses call. addData takes its pages from here.
     */
    private List<CourseModel> totalCourseList;
    private final List<String> demoCourseIds = new ArrayList<>();
    private final AppConfig configHelper;
    private final boolean exampurStylePaidCourse;
    private final String paidCoursesFilterOneKey;
    /**
     * True while the loading placeholder is shown. It stops the scroll listener from starting
     * another page.
     */
    private Boolean isLoading;
    /**
     * Parsed from the SELECTED_STUDYPASS preference. When present, it overrides every other data
     * source.
     */
    private StudyPassDataModel studyPassDataModel;

     /**
      * The config values are read once, at construction, and stay fixed for this instance.
      */
     public AllCourseFragment() {
        isLoading = false;
        configHelper = AppConfig.INSTANCE;
        exampurStylePaidCourse = AppConfig.isExampurStylePaidCourse();
        paidCoursesFilterOneKey = AppConfig.getPaidCoursesFilterOneKey();
     }


     public AllCourseFragment(final int classNumber) {
        isLoading = false;
        configHelper = AppConfig.INSTANCE;
        exampurStylePaidCourse = AppConfig.isExampurStylePaidCourse();
        paidCoursesFilterOneKey = AppConfig.getPaidCoursesFilterOneKey();
        this.classNumber = classNumber;
     }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads or redraws on each resume, following the same priority as onViewCreated. The
        // class-number mode does nothing here.
        if (studyPassDataModel != null) {
            setBaseUrl(studyPassDataModel.getApiUrl());
        } else if (this.coursePlans) {
            setCourseSubs(courseViewModel.getSubscriptionCourses());
        } else if (this.classNumber == -1) {
            setCourses(courseViewModel.getAllCourse());
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = FragmentAllCourseBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void hideDialog() {
        // Closes the wait dialog only when the host is MainActivity.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).dismissPleaseWaitDialog();
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        allCourseFragment = this;
        // The ViewModel is scoped to this fragment, so its cached lists live as long as the
        // fragment does.
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);

        // Missing arguments throw inside this block. The exception is swallowed, so filter stays
        // "" and coursePlans stays false.
        try {
            filter = getArguments().getString("filter", "");
            coursePlans = getArguments().getBoolean("course_subscription", false);
        } catch (Exception ignored) {
        }

        // Gson returns null for a null string, so with no saved pass the model is null and the
        // branches below choose the source.
        studyPassDataModel = new Gson().fromJson(sharedPreferences.getString("SELECTED_STUDYPASS", null), StudyPassDataModel.class);

        if (studyPassDataModel == null) {

            if (classNumber != -1) {
                Logger.debug();
                showPleaseWaitDialog();
                courseViewModel.fetchAllCoursesByClass(classNumber,this);
                binding.swipeRefresh.setOnRefreshListener(() -> courseViewModel.fetchAllCoursesByClass(classNumber,allCourseFragment));
            } else if (this.coursePlans) {
                // Cached subscription courses are shown at once, and a fresh fetch then calls
                // setCourseSubs again.
                setCourseSubs(courseViewModel.getSubscriptionCourses());
                courseViewModel.fetchSubscriptionCourses(this,false);
                binding.swipeRefresh.setOnRefreshListener(() -> courseViewModel.fetchSubscriptionCourses(allCourseFragment,false));
            } else {
                if (AppUtils.isNullOrEmpty(filter)) {
                    // A nonempty cached list is reused instead of fetched. Pull-to-refresh always
                    // fetches.
                    if (!AppUtils.isListEmpty(courseViewModel.getAllCourse())) {
                        setCourses(courseViewModel.getAllCourse());
                    } else {
                        courseViewModel.fetchAllCourses(this);
                    }

                    binding.swipeRefresh.setOnRefreshListener(() -> courseViewModel.fetchAllCourses(allCourseFragment));
                } else {
                    courseViewModel.fetchFilteredCourses(this, filter);
                    binding.swipeRefresh.setOnRefreshListener(() -> courseViewModel.fetchFilteredCourses(allCourseFragment, filter));
                }
            }

        } else {
            setBaseUrl(studyPassDataModel.getApiUrl());
        }
        // This uses the same condition as the paged-adapter branch in setCourses. On tablets that
        // adapter stays null, so the listener does nothing.
        if (exampurStylePaidCourse && filter.isEmpty()) {
            binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull final RecyclerView recyclerView, final int dx, final int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
                    // Fires only when scrolling down, when no page is loading, and when the last
                    // visible row is the adapter's last item.
                    if (dy > 0 && !isLoading && exampurStyleCourseAdapter != null) {
                        if (linearLayoutManager.findLastVisibleItemPosition() == exampurStyleCourseAdapter.items.size() - 1) {
                            //bottom of list!
                            addData();
                        }
                    }
                }
            });
        }
    }

    /**
     * Needs studyPassDataModel to be non-null, because its id goes into every fetch.
     * Pull-to-refresh repeats the same request.
     */
    public void setBaseUrl(String url) {
        courseViewModel.fetchStackedCourses(this,url,studyPassDataModel.getId());

        binding.swipeRefresh.setOnRefreshListener(() -> courseViewModel.fetchStackedCourses(allCourseFragment,url,studyPassDataModel.getId()));
    }

    @Override
    public void setCourses(final List<CourseModel> courseList) {
        // Stored before the empty check, so addData always pages from the most recent list.
        this.totalCourseList = courseList;
        binding.swipeRefresh.setRefreshing(false);
        // A null or empty list hides the list and the error view and shows the empty layout.
        if (AppUtils.isListEmpty(courseList)) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.errorState.getRoot().setVisibility(View.GONE);
            ((RelativeLayout) binding.emptyState.noDataLayout).setVisibility(View.VISIBLE);
            dismissPleaseWaitDialog();
            return;
        }

        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.errorState.getRoot().setVisibility(View.GONE);
        ((RelativeLayout) binding.emptyState.noDataLayout).setVisibility(View.GONE);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        IndexesAdapter indexesAdapter;
        // On tablets the list is filtered with toLerValue false, which drops courses whose
        // category contains the filter.
        if (AppUtils.isTablet()) {
            indexesAdapter = new IndexesAdapter(12);
            binding.recyclerView.setAdapter(indexesAdapter);
            List<CourseModel> courseModelList = filterCourseList(courseList, false);
            ((AsyncListDiffer) indexesAdapter.differ).submitList(courseModelList, null);
        } else if (exampurStylePaidCourse && filter.isEmpty()) {
            // Large lists start with the first 10 items, and addData appends the rest in steps of
            // 10. For example, 25 courses show 10, then 20, then 25.
            if (courseList.size() > 10) {
                exampurStyleCourseAdapter = new CourseHomeAdapter((ExampurStyleCourseActivity) getActivity(), allCourseFragment, this, demoCourseIds, this);
                exampurStyleCourseAdapter.addItems(courseList.subList(0, 10));
            } else {
                exampurStyleCourseAdapter = new CourseHomeAdapter((ExampurStyleCourseActivity) getActivity(), allCourseFragment, this, courseList, demoCourseIds, this);
            }
            binding.recyclerView.setAdapter(exampurStyleCourseAdapter);
        } else {
            // With a filter set, only courses whose category contains it are kept.
            if (!AppUtils.isNullOrEmpty(filter)) {
                courseAdapter = new CourseAdapter2(getActivity(), allCourseFragment, filterCourseList(courseList, !AppUtils.isNullOrEmpty(filter)), this, coursePlans, this);
            } else {
                courseAdapter = new CourseAdapter2(getActivity(), allCourseFragment, courseList, this, coursePlans, this);
            }
            binding.recyclerView.setAdapter(courseAdapter);
            courseAdapter.notifyDataSetChanged();
        }

        dismissPleaseWaitDialog();
    }

    @Override
    public void setStudyPassCategories(List<? extends CourseCategoryItem> itemList) {

    }

    @Override
    public void setCourseSubs(final List<CourseModel> courses) {
        // Subscription courses are shown unfiltered, always through CourseAdapter2.
        binding.swipeRefresh.setRefreshing(false);
        if (courses == null || courses.isEmpty()) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.errorState.getRoot().setVisibility(View.GONE);
            ((RelativeLayout) binding.emptyState.noDataLayout).setVisibility(View.VISIBLE);
            dismissPleaseWaitDialog();
            return;
        }

        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.errorState.getRoot().setVisibility(View.GONE);
        ((RelativeLayout) binding.emptyState.noDataLayout).setVisibility(View.GONE);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        courseAdapter = new CourseAdapter2(getActivity(), allCourseFragment, courses, this, coursePlans, this);
        binding.recyclerView.setAdapter(courseAdapter);
        courseAdapter.notifyDataSetChanged();

        dismissPleaseWaitDialog();
    }

    @Override
    public void setStudyPassList(ArrayList<StudyPassDataModel> list) {

    }

    @Override
    public void setSelectedCourse(final CourseModel course) {
        courseViewModel.setSelectedCourse(course);
    }

    @Override
    public void setLayoutForNoConnection() {
        // Shows the error view. The empty layout and the wait dialog are left as they are.
        binding.swipeRefresh.setRefreshing(false);
        binding.recyclerView.setVisibility(View.GONE);
        binding.errorState.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * Matching ignores case because both sides are upper-cased. For example, filter "ssc" matches
     * category "SSC CGL". An empty filter is first replaced by paidCoursesFilterOneKey and stays
     * replaced. When that key is nonempty, later setCourses calls therefore see a non-empty
     * filter.
     */
    private List<CourseModel> filterCourseList(final List<CourseModel> courseList, final boolean toLerValue) {
        List<CourseModel> list = new ArrayList<>();
        if (AppUtils.isNullOrEmpty(filter)) filter = paidCoursesFilterOneKey;
        if (toLerValue) {
            for (CourseModel course : courseList) {
                if (course.getExamCategory().toUpperCase().contains(filter.toUpperCase())) list.add(course);
            }
        } else {
            for (CourseModel course : courseList) {
                // An empty filter keeps every course.
                if (!course.getExamCategory().toUpperCase().contains(filter.toUpperCase()) || filter.isEmpty()) list.add(course);
            }
        }
        Logger.debug();
        return list;
    }

    @Override
    public void onClick(final CourseModel course) {
        courseViewModel.setSelectedCourse(course);
        Intent intent;
        // Only "1" counts as paid. Paid courses open MyCourseActivity with their ids, and others
        // open CourseExploreActivity with the whole model.
        if (course.getIsPaid().equals("1")) {
            intent = new Intent(context, MyCourseActivity.class);
            intent.putExtra("courseid", course.getId());
            intent.putExtra("testid", course.getTest_series_id());
            intent.putExtra("isPurchased", "1");
        } else {
            intent = new Intent(context, CourseExploreActivity.class);
            intent.putExtra("courseModel", course);
            intent.putExtra("isPurchased", "0");
        }
        startActivity(intent);
    }

    private void addData() {
        // Runs only while the adapter holds fewer items than totalCourseList. The null item is the
        // loading placeholder row.
        if(exampurStyleCourseAdapter.items.size() != totalCourseList.size()){
            exampurStyleCourseAdapter.items.add(null);
            binding.recyclerView.post(() -> exampurStyleCourseAdapter.notifyItemInserted(exampurStyleCourseAdapter.items.size() - 1));
            isLoading = true;
            // After 500 ms the placeholder is removed and up to 10 more items are added. For
            // example, with a total of 25 and 10 shown, nextLimit is 20, so items 10 to 19 are
            // added. The next call adds items 20 to 24.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                // Remove the loading placeholder and append the next page
                exampurStyleCourseAdapter.items.remove(exampurStyleCourseAdapter.items.size() - 1);
                // After removal, size() equals the removed placeholder's former position.
                binding.recyclerView.post(() -> exampurStyleCourseAdapter.notifyItemRemoved(exampurStyleCourseAdapter.items.size()));
                isLoading = false;

                int nextLimit = exampurStyleCourseAdapter.items.size() + 10;
                if (totalCourseList.size() > nextLimit) {
                    Logger.debug();
                    exampurStyleCourseAdapter.addItems(totalCourseList.subList(exampurStyleCourseAdapter.items.size(), nextLimit));
                    return;
                }
                Logger.debug();
                exampurStyleCourseAdapter.addItems(totalCourseList.subList(exampurStyleCourseAdapter.items.size(), totalCourseList.size()));
            }, 500);
        }
    }
}
