/*
 * Shows the user's subscribed courses as tabs over a ViewPager, with an "All Courses" tab first
 * and then one tab per exam category. onViewCreated gets the CourseViewModel and builds the pager
 * with an empty title list. It then shows the wait dialog and asks the view model for subscription
 * courses, passing this fragment as the CourseView that receives the result. setCourseSubs fills
 * the titles from the view model's data, and setLayoutForNoConnection swaps the pager for the
 * empty-state message. setViewPager must run before the fetch, because populateFragments writes
 * into the adapter that setViewPager creates.
 */
package com.tornevo.core.fragment;

import com.tornevo.core.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import binding.SubscriptionCoursesBinding;
import app.callback.CourseView;

import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.utils.TabLayoutHelper;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.google.android.material.tabs.TabLayout;

import views.EmptyStateBinding;
import config.AppConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class SubscriptionCoursesFragment extends CustomFragment implements CourseView {
    private SubscriptionCoursesBinding binding;
    private CoursesPagerAdapter viewPagerAdapter;
    private CourseViewModel courseViewModel;
    /**
     * Lowercased exam categories of the subscribed courses, rebuilt on each populateFragments call
     * and used only to test which cached categories get a tab.
     */
    private ArrayList<String> courseCategories;

    /**
     * Titles come from the view model, not from the list passed to setCourseSubs. A cached
     * category gets a tab only if some subscribed course has the same category, ignoring case, and
     * tabs follow the cache's order and spelling. Example: courses in "jee" and "NEET" with a
     * cache of "NEET", "JEE", "GATE" give the tabs All Courses, NEET, JEE.
     */
    private void populateFragments(){
        binding.viewPager.setVisibility(View.VISIBLE);
        binding.tabLayout.setVisibility(View.VISIBLE);
        ((RelativeLayout) binding.emptyState.container).setVisibility(View.GONE);
        courseCategories = new ArrayList<>();
        viewPagerAdapter.titles.add("All Courses");
        viewPagerAdapter.refreshTitles();
        for (CourseModel courseModel : courseViewModel.getSubscriptionCourses()) {
            // Locale.ROOT keeps the lowercasing independent of the device language, so the match
            // against the cached categories below does not change with locale.
            courseCategories.add(courseModel.getExamCategory().toLowerCase(Locale.ROOT));
        }
        for (CourseCategoryItem courseCategoryItem : courseViewModel.getCourseCategoriesFromCache()) {
            if (courseCategories.contains(courseCategoryItem.getExamCategory().toLowerCase(Locale.ROOT))) {
                viewPagerAdapter.titles.add(courseCategoryItem.getExamCategory());
                viewPagerAdapter.refreshTitles();
            }
        }
        // Keeps all pages but the current one alive: with four titles the limit is 3, and with one
        // title it is 1.
        binding.viewPager.setOffscreenPageLimit(viewPagerAdapter.titles.size() > 1 ? viewPagerAdapter.titles.size() - 1 : 1);
        // Closes the wait dialog opened in onViewCreated once the titles are in place.
        dismissPleaseWaitDialog();
    }

    private void setViewPager(){
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen reaches the resumed
        // state; the child fragment manager ties the page fragments to this fragment's lifecycle.
        viewPagerAdapter = new CoursesPagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // titles is set before the adapter is attached, and populateFragments later only appends
        // to it.
        viewPagerAdapter.titles = new ArrayList<>();
        binding.viewPager.setAdapter(viewPagerAdapter);
        // The title list is still empty here, so the limit is 1 until populateFragments recomputes
        // it.
        int limit = (viewPagerAdapter.titles.size() > 1 ? viewPagerAdapter.titles.size() - 1 : 1);
        binding.viewPager.setOffscreenPageLimit(limit);
        // Tabs are linked to the pager, then a page listener and a tab listener are added so that
        // a swipe moves the tab indicator and a tab tap moves the pager.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager));
        // Custom tab styling is applied only when the app config enables it, using the configured
        // layout type.
        if (AppConfig.isCustomTabLayoutEnabled()) {
            TabLayoutHelper.setupCustomTabLayout(binding.tabLayout, AppConfig.getCustomTabLayoutType());
        }
    }

    @Override
    public void setCourses(List<CourseModel> courses) {

    }

    @Override
    public void setCourseSubs(List<CourseModel> subsCourses) {
        populateFragments();
    }

    @Override
    public void setLayoutForNoConnection() {
        dismissPleaseWaitDialog();
        // Hides the pager and tabs and shows the empty state, whose message is a fixed string
        // resource.
        binding.viewPager.setVisibility(View.GONE);
        binding.tabLayout.setVisibility(View.GONE);
        ((RelativeLayout) binding.emptyState.container).setVisibility(View.VISIBLE);
        ((TextView) binding.emptyState.message).setText(requireActivity().getResources().getString(2132018207));
    }

    @Override
    public void setSelectedCourse(CourseModel courseModel) {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the root is later cast to LinearLayout, so the layout's root
        // must be one.
        View view = inflater.inflate(2131559008, null, false);
        // missingId is set to each ID before its lookup, so if a lookup result is null the
        // exception below names that exact view.
        int missingId = R.id.empty_state;
        View emptyStateView = com.bumptech.glide.d_2.g(R.id.empty_state, view);
        if (emptyStateView != null) {
            EmptyStateBinding emptyState = EmptyStateBinding.bind(emptyStateView);
            missingId = 2131364278;
            TabLayout tabLayout = (TabLayout) com.bumptech.glide.d_2.g(2131364278, view);
            if (tabLayout != null) {
                missingId = 2131364809;
                ViewPager viewPager = (ViewPager) com.bumptech.glide.d_2.g(2131364809, view);
                if (viewPager != null) {
                    LinearLayout root = (LinearLayout) view;
                    binding = new SubscriptionCoursesBinding(root, emptyState, tabLayout, viewPager);
                    return root;
                }
            }
        }
        // Reached only when a required view came back null; the ID is turned into its resource
        // name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Initialize View Model
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);

        // Set up the view pager
        setViewPager();

        // Fetch the courses
        showPleaseWaitDialog();

        courseViewModel.fetchSubscriptionCourses(this, false);
    }

}
