/*
 * Builds the course home screen: a three-column grid of exam categories and a list of featured
 * courses, both read from CourseViewModel's cached data in onViewCreated. When the AppConfig
 * pagination flag is on, the featured list shows 10 courses first. After that, the scroll listener
 * and posted CourseHomeTask objects reach loadMoreCourses, addData and the loading-row
 * notifications through the static run and get accessors, and they share the isLoading flag.
 * Category taps go to onItemClicked, which forwards them to an ExampurStyleCourseFragment.
 * onCreateView creates the CourseHomeBinding that every later method reads, so it must run before
 * the others.
 */
package com.tornevo.core.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CourseHomeBinding;
import app.callback.CourseView;

import com.tornevo.core.R;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.adapter.CourseHomeAdapter;
import com.tornevo.core.adapter.CategoryAdapter;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.viewmodel.CourseViewModel;
import config.AppConfig;
import logging.ErrorReporter;

import java.util.ArrayList;
import java.util.List;

public class CourseHomeFragment extends CustomFragment implements CourseView {
    private Context context;

    private CourseViewModel courseViewModel;

    private CourseHomeAdapter courseAdapter;

    private CourseHomeBinding binding;
    /**
     * Handed to every CourseHomeAdapter built here, and reset to an empty list in onViewCreated.
     */
    private List<String> demoCourseIds = new ArrayList<>();
    private final List<CourseCategoryItem> categories = new ArrayList<>();
    /**
     * The featured courses. When pagination is on, the adapter's courseList holds a leading slice
     * of this list, and later slices are appended from it.
     */
    private List<CourseModel> newCourses;
    /**
     * Taken from the "filter" argument; while it is empty, categories are filtered by whether they
     * have courses rather than by name.
     */
    private String filter = "";

    private ExampurStyleCourseFragment courseFragment;
    /**
     * Set to true in addData just before the delayed task is posted, and back to false in
     * loadMoreCourses; the scroll listener reads it through getIsLoading.
     */
    private Boolean isLoading = false;
    private final AppConfig configHelper = AppConfig.instance;
    /**
     * Read once when the fragment is constructed, so a later change to the config does not affect
     * an existing instance.
     */
    private boolean paginationInCourseList = AppConfig.isPaginationInCourseList();

    /**
     * The no-argument constructor leaves courseFragment null, so onItemClicked then looks it up as
     * the parent fragment.
     */
    public CourseHomeFragment(ExampurStyleCourseFragment courseFragment) {
        this.courseFragment = courseFragment;
    }

    public CourseHomeFragment() { }

    // Accessors used by the posted tasks and the scroll listener.
    public static void runLoadMoreCourses(CourseHomeFragment fragment) {
        fragment.loadMoreCourses();
    }

    public static void runRemoveLoadingItem(CourseHomeFragment fragment) {
        fragment.removeLoadingItemFromAdapter();
    }

    public static void runAddLoadingItem(CourseHomeFragment fragment) {
        fragment.addLoadingItemToAdapter();
    }

    public static CourseHomeBinding getBinding(CourseHomeFragment fragment) {
        return fragment.binding;
    }

    public static Boolean getIsLoading(CourseHomeFragment fragment) {
        return fragment.isLoading;
    }

    public static boolean isPaginationEnabled(CourseHomeFragment fragment) {
        return fragment.paginationInCourseList;
    }

    public static void runAddData(CourseHomeFragment fragment) {
        fragment.addData();
    }

    /**
     * Without pagination, this replaces the adapter's contents with the whole featured list. With
     * pagination, it only schedules work while the adapter holds a different number of courses
     * than newCourses. For example, with 25 featured courses and 10 shown, one task is posted to
     * the list at once and a second one 500 ms later on the main looper; once all 25 are shown,
     * nothing happens.
     */
    private void addData() {
        if (!paginationInCourseList) {
            courseAdapter.courseList.clear();
            courseAdapter.notifyDataSetChanged();
            courseAdapter.addItems(newCourses);
        } else if (courseAdapter.courseList.size() != newCourses.size()) {
            binding.newCoursesRv.post(new CourseHomeTask(this, 1));
            isLoading = true;
            new Handler(Looper.getMainLooper()).postDelayed(new CourseHomeTask(this, 2), 500);
        }
    }

    /**
     * Keeps only the categories for which the view model returns a non-empty course list; the
     * input order is preserved.
     */
    private List<CourseCategoryItem> filter(List<CourseCategoryItem> listItem) {
        List<CourseCategoryItem> filteredlist = new ArrayList<>();

        for (CourseCategoryItem item : listItem) {
            if (!AppUtils.isListEmpty(courseViewModel.getCategoryCourses(item.getExamCategory()))) {
                filteredlist.add(item);
            }
        }
        return filteredlist;
    }

    /**
     * Matches a case-insensitive substring, so "bank" keeps "Banking Exams"; an empty txt would
     * match every category.
     */
    private List<CourseCategoryItem> filterCategory(List<CourseCategoryItem> listItem, String txt) {
        List<CourseCategoryItem> filteredlist = new ArrayList<>();

        for (CourseCategoryItem item : listItem) {
            if (item.getExamCategory().toUpperCase().contains(txt.toUpperCase())) {
                filteredlist.add(item);
            }
        }
        return filteredlist;
    }

    /**
     * Keeps only the courses whose featured flag is exactly the string "1". Because equals is
     * called on the literal, a null flag drops the course instead of throwing.
     */
    private List<CourseModel> filterNewCourses(List<CourseModel> courseModels) {
        List<CourseModel> filteredList = new ArrayList<>();
        for (CourseModel courseModel : courseModels) {
            if ("1".equals(courseModel.getIsFeatured())) {
                filteredList.add(courseModel);
            }
        }
        return filteredList;
    }

    private void removeLoadingItemFromAdapter() {
        // Only notifies the RecyclerView that the last position was removed; the adapter's list
        // itself is not changed here.
        courseAdapter.notifyItemRemoved(courseAdapter.courseList.size() - 1);
    }

    private void addLoadingItemToAdapter() {
        // Notifies an insertion at position size, one past the last course, so the adapter can
        // show an extra row there.
        courseAdapter.notifyItemInserted(courseAdapter.courseList.size());

    }

    /**
     * Posts a task to the list, clears isLoading, then appends the next slice of up to 10 courses
     * from newCourses. The slice is computed as pagination = shown + 10. For example, with 25
     * featured and 10 shown, pagination is 20 and subList(10, 20) is added. On the next call
     * pagination is 30, which is not below 25, so subList(20, 25) is added.
     */
    private void loadMoreCourses() {
        binding.newCoursesRv.post(new CourseHomeTask(this, 0));
        isLoading = false;
        int pagination = courseAdapter.courseList.size() + 10;
        if (newCourses.size() > pagination) {
            ErrorReporter.report();
            courseAdapter.addItems(newCourses.subList(courseAdapter.courseList.size(), pagination));
        } else {
            newCourses.size();
            ErrorReporter.report();
            courseAdapter.addItems(newCourses.subList(courseAdapter.courseList.size(), newCourses.size()));
        }
    }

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
        // Inflates with no parent, so no layout params from a container are applied to the root.
        View view = inflater.inflate(R.layout.fragment_home_exampur_style, null, false);
        // i always holds the id being checked, so the exception below names the first view that
        // was not found.
        int i = R.id.categories_rv;
        RecyclerView categoriesRv = (RecyclerView) com.bumptech.glide.d_2.g(R.id.categories_rv, view);
        if (categoriesRv != null) {
            i = R.id.choose_by_categories;
            if (((TextView) com.bumptech.glide.d_2.g(R.id.choose_by_categories, view)) != null) {
                i = R.id.new_courses_rv;
                RecyclerView newCoursesRv = (RecyclerView) com.bumptech.glide.d_2.g(R.id.new_courses_rv, view);
                if (newCoursesRv != null) {
                    i = R.id.new_courses_heading;
                    TextView newCoursesHeading = (TextView) com.bumptech.glide.d_2.g(R.id.new_courses_heading, view);
                    if (newCoursesHeading != null) {
                        i = R.id.no_network_layout;
                        LinearLayout noNetworkLayout = (LinearLayout) com.bumptech.glide.d_2.g(R.id.no_network_layout, view);
                        if (noNetworkLayout != null) {
                            i = R.id.tv_no_network_title;
                            if (((TextView) com.bumptech.glide.d_2.g(R.id.tv_no_network_title, view)) != null) {
                                // The binding is created only when all six views are found. The
                                // two TextViews that are checked but not stored still have to
                                // exist in the layout.
                                binding = new CourseHomeBinding((RelativeLayout) view, categoriesRv, newCoursesRv, newCoursesHeading, noNetworkLayout);
                                return (RelativeLayout) view;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.context = null;
    }

    public void onItemClicked(String category) {
        // When no fragment was passed to the constructor, the parent fragment is used if it has
        // the right type. If neither applies, the tap is ignored.
        if (courseFragment == null && getParentFragment() instanceof ExampurStyleCourseFragment) {
            courseFragment = (ExampurStyleCourseFragment) getParentFragment();
        }
        if (courseFragment != null) {
            courseFragment.switchToCategory(category);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        // A missing arguments bundle throws here; the exception is swallowed, so filter keeps its
        // "" default.
        try {
            filter = getArguments().getString("filter");
        } catch (Exception ignored) {
        }

        binding.newCoursesRv.setNestedScrollingEnabled(false);
        binding.categoriesRv.setNestedScrollingEnabled(false);
        demoCourseIds = new ArrayList<>();
        newCourses = new ArrayList<>();
        // The featured list and the categories below are read from the view model's cached data
        // right after this call, in this order.
        courseViewModel.fetchCategories();

        newCourses = filterNewCourses(courseViewModel.getAllCourse());
        setNewCourses();
        setExamCategories();

        binding.newCoursesRv.addOnScrollListener(new androidx.recyclerview.widget.w_2(this, 3));
    }

    private void setExamCategories() {
        categories.clear();
        for (CourseCategoryItem item : courseViewModel.getCourseCategoriesFromCache()) {
            // The "For All" and "My Courses" entries, compared without regard to case, never
            // appear in the grid.
            if (!item.getExamCategory().equalsIgnoreCase("For All") && !item.getExamCategory().equalsIgnoreCase("My Courses")) {
                categories.add(item);
            }
        }
        CategoryAdapter examCategoryAdapter;
        // With filter text, categories are matched by name only, even ones with no courses;
        // without it, the categories that have no courses are dropped.
        if (!AppUtils.isTextEmpty(filter)) {
            List<CourseCategoryItem> categories1 = filterCategory(categories, filter);
            examCategoryAdapter = new CategoryAdapter(requireContext(), categories1, this::onItemClicked);
        } else {
            List<CourseCategoryItem> categories1 = filter(categories);
            examCategoryAdapter = new CategoryAdapter(requireContext(), categories1, this::onItemClicked);
        }
        binding.categoriesRv.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        binding.categoriesRv.setAdapter(examCategoryAdapter);
    }

    private void setNewCourses() {
        if (!AppUtils.isListEmpty(newCourses)) {
            binding.newCoursesHeading.setVisibility(View.VISIBLE);
            binding.newCoursesRv.setVisibility(View.VISIBLE);
            binding.noNetworkLayout.setVisibility(View.GONE);
            androidx.fragment.app.a_2.s(1, false, binding.newCoursesRv);
            // Paging starts only when there are more than 10 featured courses and the flag is on.
            // For example, 12 courses show 10 at first; 8 courses are passed in full to the other
            // constructor.
            if (newCourses.size() > 10 && paginationInCourseList) {
                // Casts the host to ExampurStyleCourseActivity, so any other host activity throws
                // a ClassCastException here.
                courseAdapter = new CourseHomeAdapter((ExampurStyleCourseActivity) getActivity(), this, this, demoCourseIds, ((ExampurStyleCourseActivity) getActivity())::nextActivity);
                courseAdapter.addItems(newCourses.subList(0, 10));
            } else {
                courseAdapter = new CourseHomeAdapter((ExampurStyleCourseActivity) getActivity(), this, this, newCourses, demoCourseIds, ((ExampurStyleCourseActivity) getActivity())::nextActivity);
            }
            binding.newCoursesRv.setAdapter(courseAdapter);
        } else {
            // With no featured courses, only the heading and the list are hidden; the category
            // grid and the no-network layout stay as they were.
            binding.newCoursesHeading.setVisibility(View.GONE);
            binding.newCoursesRv.setVisibility(View.GONE);
        }
    }

    @Override
    public void setCourses(final List<CourseModel> courses) {

    }

    @Override
    public void setCourseSubs(final List<CourseModel> courseSubsResponse) {

    }

    @Override
    public void setLayoutForNoConnection() {
        binding.newCoursesRv.setVisibility(View.GONE);
        binding.categoriesRv.setVisibility(View.GONE);
        binding.noNetworkLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void setSelectedCourse(CourseModel course) {
        courseViewModel.setSelectedCourse(course);
    }
}
