/*
 * Shows one instructor's profile and their course list, with a search box that narrows courses to
 * that instructor. onCreateView checks the required child views and builds the binding.
 * onViewCreated reads the "Teacher_ID" argument, creates the view models and wires the search,
 * keyboard-search and reset clicks. onResume then asks CourseViewModel for the instructor's
 * courses and details, passing this fragment as the callback. Search results arrive through
 * setCourseList or setNoResultLayout, which swap searchLayout for contentLayout; a click on
 * contentLayout restores the full list. Many of the interface callbacks have empty bodies here.
 */
package com.tornevo.core.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.InstructorFragmentBinding;
import app.callback.CouponView;
import app.callback.CourseView;
import app.callback.InstructorView;
import app.callback.OtpView2;
import app.callback.TestSeriesView2;

import com.tornevo.core.R;
import com.tornevo.core.adapter.CourseAdapter2;
import com.tornevo.core.adapter.CourseGridAdapter;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllRecordYoutubeClassModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.InstructorDataItem;
import com.tornevo.core.model.PDFNotesDynamicListDataModel;
import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.SearchRequestModel;
import com.tornevo.core.model.StudyModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.utils.LoginManager;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.tornevo.core.viewmodel.SearchViewModel;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import logging.ErrorReporter;

import java.util.List;

/**
 * Implements five callback interfaces so the course, search and payment view models can report
 * back to this screen. Only the course-list, search-result, instructor and no-connection callbacks
 * change the UI.
 */
public class InstructorFragment extends CustomFragment implements OtpView2, CouponView, CourseView, InstructorView, TestSeriesView2 {

    private static final String TAG = "InstructorDetailFragment";

    private Activity courseActivity;
    /**
     * Read from the "Teacher_ID" argument in onViewCreated. It is used to fetch the full course
     * list on resume and on reset, and as the last argument of every search request.
     */
    private String teacherID;
    private CourseAdapter2 courseAdapter;
    private CourseGridAdapter courseAdapter2;
    private CircleImageView picture;
    private TextView name, headline, duration, description;
    private LoginManager loginManager;
    private BottomSheetDialog bottomSheetDialog;
    private InstructorFragmentBinding binding;
    private CourseViewModel courseViewModel;
    private TextView applyCoupon, couponMessage;
    private LinearLayout submitCoupon, couponMessageLayout, couponLayout;
    private ImageView couponIcon;
    private EditText couponText;
    private RecyclerView courseRecycler;
    private PaymentViewModel paymentViewModel;
    /**
     * Self-reference set in onViewCreated and handed to searchViewModel as the callback, so it is
     * null until the view has been created.
     */
    private InstructorFragment instructorFragment;
    private SearchViewModel searchViewModel;
    private ProgressDialog pDialog;
    private InstructorDataItem instructorDataItem;

    @Override
    public void setView(InstructorDataItem instructorDataItem) {
        // Keeps the instructor and fills in the name and picture. The placeholder drawable shows
        // while the picture loads and when it has none.
        this.instructorDataItem = instructorDataItem;
        name.setText(instructorDataItem.getName());
        Glide.with(getActivity()).load(instructorDataItem.getPicture()).placeholder(R.drawable.baseline_person_24).into(picture);
        // Both description and headline are hidden whatever the instructor data holds.
        description.setVisibility(View.GONE);
        headline.setVisibility(View.GONE);
        // Measures whatever text the description view already has, since this method never sets
        // it. The resizable helper runs only past 200 characters, with 3 lines and the read-more
        // string.
        if (description.length() > 200) {
            AppUtils.makeTextViewResizable(description, 3, getString(R.string.read_more), true);
        }
    }

    public void moveToCourseDetailFragment() {

    }

    @Override
    public void setProducts(List<ProductDataItem> products) {

    }

    @Override
    public void setSelectedCourse(CourseModel selectedCourse) {
        courseViewModel.setSelectedCourse(selectedCourse);
    }

    @Override
    public void setCourseSubs(List<CourseModel> allCourses) {
    }

    @Override
    public void showCouponMessage(DiscountModel discountModel, DiscountRequestModel discountRequestModel) {

    }

    public void showBottomPaymentDialog() {

    }

    @Override
    public void setCourseList(List<CourseModel> videos) {
        // Search results replace the search bar with contentLayout, whose click handler resets to
        // the full list.
        binding.searchLayout.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.VISIBLE);
        // On an empty result this returns before touching the adapter. The previous adapter stays
        // attached, but the list is hidden behind the toast.
        if (AppUtils.isListEmpty(videos)) {
            Toast.makeText(courseActivity, "No Results Found", Toast.LENGTH_SHORT).show();
            courseRecycler.setVisibility(View.GONE);
            return;
        } else {
            courseRecycler.setVisibility(View.VISIBLE);
        }
        // A fresh layout manager and adapter are built on every call, replacing any earlier ones.
        // Nested scrolling is off because the root view inflated in onCreateView is a ScrollView.
        courseRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        courseRecycler.setHasFixedSize(true);
        courseRecycler.setNestedScrollingEnabled(false);
        courseRecycler.setItemViewCacheSize(20);
        courseAdapter = new CourseAdapter2(getActivity(), this, videos, false);
        courseRecycler.setAdapter(courseAdapter);
        courseAdapter.notifyDataSetChanged();
    }

    @Override
    public void setCourses(List<CourseModel> courses) {
        // Same list setup as setCourseList but with no visibility changes. If an empty search hid
        // the recycler, it stays hidden until onResetCourseClick shows it again.
        courseRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        courseRecycler.setHasFixedSize(true);
        courseRecycler.setNestedScrollingEnabled(false);
        courseRecycler.setItemViewCacheSize(20);
        courseAdapter = new CourseAdapter2(getActivity(), this, courses, false);
        courseRecycler.setAdapter(courseAdapter);
        courseAdapter.notifyDataSetChanged();
    }

    @Override
    public void setLayoutForNoConnection() {
        // Only the list is hidden. The profile header and any earlier toast are left as they are.
        courseRecycler.setVisibility(View.GONE);
    }

    @Override
    public void setCoursesWithFolder(List<CourseModel> videos) {

    }

    @Override
    public void setView(CourseModel course) {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void setTestPassList(List<TestSeriesModel> testSeriesModels) {

    }

    @Override
    public void moveToTestTitleFragment() {

    }

    @Override
    public void setTestSeriesList(List<TestSeriesModel> testSeriesList) {
    }

    @Override
    public void setMyTest(boolean liveClasses) {
    }

    @Override
    public void setSelectedTestSeries(TestSeriesModel testSeriesModel) {
    }

    @Override
    public void openOTPDialog() {
    }

    @Override
    public void hideOTPDialog() {

    }

    @Override
    public void setNoResultLayout(String noResultText) {
        // Mirrors the empty branch of setCourseList, except that the toast text comes from the
        // caller.
        binding.searchLayout.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.VISIBLE);
        Toast.makeText(courseActivity, noResultText, Toast.LENGTH_SHORT).show();
        courseRecycler.setVisibility(View.GONE);
    }

    /**
     * Only the keyboard's search action is consumed (returns true). Any other action returns
     * false, so the EditText's default handling still runs.
     */
    public static boolean onSearchEditorAction(InstructorFragment instructorFragment, TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            instructorFragment.performSearch();
            return true;
        }
        return false;
    }

    /**
     * Runs the same search as the keyboard action when searchLayout is tapped.
     */
    public static void onSearchClick(InstructorFragment instructorFragment, View view1) {
        instructorFragment.performSearch();
    }

    @Override
    public void setSelectedQuizSeries(QuizTestSeriesDataModel model) {

    }

    @Override
    public void setFreeRecords(List<AllRecordYoutubeClassModel> freeRecords) {

    }

    @Override
    public void setPaidRecords(List<AllRecordModel> paidRecords) {

    }

    @Override
    public void setFreeNotes(List<StudyModel> freeNotes) {

    }

    @Override
    public void setPaidNotes(List<PDFNotesDynamicListDataModel> paidNotes) {

    }

    @Override
    public void setQuizSeries(List<QuizTestSeriesDataModel> quizSeries) {

    }

    @Override
    public void setStudyMaterialList(List<StudyModel> testSeriesList) {

    }

    /**
     * Undoes a search. It clears the query and re-requests every course for teacherID. It also
     * brings back the search bar and shows the list again, in case an empty result had hidden it.
     */
    public static void onResetCourseClick(InstructorFragment instructorFragment, View view1) {
        instructorFragment.binding.searchText.setText("");
        instructorFragment.courseViewModel.getInstructorCourses(instructorFragment, instructorFragment.teacherID);
        instructorFragment.binding.searchLayout.setVisibility(View.VISIBLE);
        instructorFragment.binding.contentLayout.setVisibility(View.GONE);
        instructorFragment.courseRecycler.setVisibility(View.VISIBLE);
    }

    private void performSearch() {
        // When the check on the search field passes, the user gets an error toast and no request
        // is sent.
        if (androidx.fragment.app.a_2.B(binding.searchText)) {
            Toast.makeText(courseActivity, getResources().getString(R.string.error_in_search), Toast.LENGTH_SHORT).show();
        } else {
            // The request carries the typed query, the source "Dashboard", three empty strings, 0,
            // and the instructor id, so results stay limited to this teacher.
            SearchRequestModel searchRequestModel = new SearchRequestModel(binding.searchText.getText().toString(), "Dashboard", "", "", "", 0, teacherID);
            searchRequestModel.toString();
            ErrorReporter.report();
            // The boolean is passed as true, and results come back to this fragment through
            // setCourseList or setNoResultLayout.
            searchViewModel.search(instructorFragment, searchRequestModel, true);
        }
    }

    @Override
    public void hideDialog() {
    }

    @Override
    public void showDialog() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent and not attached; the fragment framework attaches the
        // returned root itself.
        View view = inflater.inflate(2131558928, null, false);
        // Each required child view is looked up in turn; the id of the first missing one is reported.
        int missingId = 2131362208;
        // Only contentLayout, bottomLayout, the image view, searchLayout and searchText go into
        // the binding. The other views are only checked for presence and are later found by id in
        // onViewCreated.
        FrameLayout contentLayout = (FrameLayout) com.bumptech.glide.d_2.g(2131362208, view);
        if (contentLayout != null) {
            missingId = R.id.courses_recycler;
            if ((RecyclerView) com.bumptech.glide.d_2.g(R.id.courses_recycler, view) != null) {
                missingId = 2131362346;
                LinearLayout bottomLayout = (LinearLayout) com.bumptech.glide.d_2.g(2131362346, view);
                if (bottomLayout != null) {
                    missingId = R.id.description;
                    if ((TextView) com.bumptech.glide.d_2.g(R.id.description, view) != null) {
                        missingId = 2131362871;
                        ImageView imageView = (ImageView) com.bumptech.glide.d_2.g(2131362871, view);
                        if (imageView != null) {
                            missingId = R.id.headline;
                            if ((TextView) com.bumptech.glide.d_2.g(R.id.headline, view) != null) {
                                missingId = R.id.authorName;
                                if ((TextView) com.bumptech.glide.d_2.g(R.id.authorName, view) != null) {
                                    missingId = 2131363349;
                                    if ((LinearLayout) com.bumptech.glide.d_2.g(2131363349, view) != null) {
                                        missingId = R.id.authorProfile;
                                        if ((CircleImageView) com.bumptech.glide.d_2.g(R.id.authorProfile, view) != null) {
                                            missingId = 2131363625;
                                            if ((TextView) com.bumptech.glide.d_2.g(2131363625, view) != null) {
                                                missingId = 2131363970;
                                                FrameLayout searchLayout = (FrameLayout) com.bumptech.glide.d_2.g(2131363970, view);
                                                if (searchLayout != null) {
                                                    missingId = 2131363990;
                                                    EditText searchText = (EditText) com.bumptech.glide.d_2.g(2131363990, view);
                                                    if (searchText != null) {
                                                        ScrollView root = (ScrollView) view;
                                                        binding = new InstructorFragmentBinding(root, contentLayout, bottomLayout, imageView, searchLayout, searchText);
                                                        return root;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId always holds the id of the first view whose check failed, so the exception
        // names that resource.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideDialog();
    }

    @Override
    public void onDestroyView() {
        // Clears the stored "CURRENT_INSTRUCTOR" preference to an empty string before the view is
        // torn down, so no stale instructor stays marked as current after leaving this screen.
        AppUtils.getSharedPreferences(getContext()).edit().putString("CURRENT_INSTRUCTOR", "").apply();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        hideDialog();
    }

    public void openRequestDemoDialog() {

    }

    public void paidCourseActivity(String price, String courseid, String fee_link) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the list and profile refresh after returning from another
        // screen. It relies on onViewCreated, which the lifecycle always runs first, having
        // created courseViewModel and read teacherID.
        courseViewModel.getInstructorCourses(this, teacherID);
        courseViewModel.getSelectedInstructor(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        hideDialog();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        instructorFragment = this;
        // Precondition: the fragment must be created with arguments. Without a Bundle this line
        // throws a NullPointerException, and without the key teacherID is null.
        teacherID = getArguments().getString("Teacher_ID");
        courseActivity = getActivity();

        courseRecycler = view.findViewById(R.id.courses_recycler);
        // Both view models are scoped to this fragment, so they survive configuration changes but
        // not removal of the fragment.
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        searchViewModel = new ViewModelProvider(this).get(SearchViewModel.class);

        name = view.findViewById(R.id.authorName);
        picture = view.findViewById(R.id.authorProfile);
        headline = view.findViewById(R.id.headline);
        duration = view.findViewById(R.id.duration);
        description = view.findViewById(R.id.description);
        loginManager = new LoginManager(getContext());
        // The bottom layout stays hidden on this screen.
        binding.bottomLayout.setVisibility(View.GONE);

        // Tapping the search bar searches, the keyboard's search key searches, and tapping the
        // results area resets to the full list.
        binding.searchLayout.setOnClickListener(view1 -> onSearchClick(this, view1));
        binding.searchText.setOnEditorActionListener((v, actionId, event) -> onSearchEditorAction(this, v, actionId, event));
        binding.contentLayout.setOnClickListener(view1 -> onResetCourseClick(this, view1));
    }
}
