/*
 * Shows a pull-to-refresh list of the test series for one course and opens the next screen when
 * one is tapped. onCreateView builds the binding, and onViewCreated then reads the arguments,
 * creates the view model and adapter, and asks for the course's series. The view model answers
 * through setData or setNoDataLayout. A tap goes to adapterOnClick, which records the selection,
 * launches payment and requests that series' subjects. Those subjects come back to
 * setTestSeriesSubject, which starts an activity chosen by how many subjects there are.
 */
package com.tornevo.core.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callback.DataListView;
import app.callback.TestSubjectView;
import app.binding.CourseTestSeriesBinding;
import app.databinding.pricing.PlayerToolbarBinding;

import com.tornevo.core.R;
import com.tornevo.core.activity.NewTestTitleActivity;
import com.tornevo.core.activity.TestSeriesSubjectActivity;
import com.tornevo.core.adapter.CourseTestSeriesAdapter;
import com.tornevo.core.adapter.CourseTestSeriesListener;
import com.tornevo.core.model.CourseTestSeriesDataModel;
import com.tornevo.core.model.TestSeriesSubjectDataModel;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import logging.ErrorReporter;

import config.ContentType;

import java.util.List;

public final class CourseTestSeriesFragment extends CustomFragment implements DataListView, CourseTestSeriesListener, TestSubjectView {

    /**
     * Assigned only in onCreateView, so every other method assumes the view has already been
     * created.
     */
    private CourseTestSeriesBinding binding;
    private String courseID;
    private boolean isFolderCourse;
    private String testID;
    private TestSeriesViewModel viewModel;
    /**
     * Kept as the raw string argument and may be null; adapterOnClick substitutes "0" for null,
     * while setTestSeriesSubject forwards it unchanged.
     */
    private String isPurchased;
    private CourseTestSeriesAdapter adapter;
    
  /**
   * This fragment is passed as all three adapter callbacks, and this must run before any setData
   * call because setData edits adapter.items directly.
   */
  private void initAdapter() {
        this.adapter = new CourseTestSeriesAdapter(this, this, this);
        this.binding.recyclerView.setAdapter(this.adapter);
        this.binding.recyclerView.setHasFixedSize(true);
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public void setData(List list) {
        this.binding.noDataLayout.setVisibility(8);
        this.binding.recyclerView.setVisibility(0);
        this.binding.swipeRefresh.setRefreshing(false);
        this.adapter.items.clear();
        this.adapter.e();
        this.adapter.items.addAll(list);
        this.adapter.e();
    }
    
    @Override
    public void setNoDataLayout() {
        this.binding.swipeRefresh.setRefreshing(false);
        this.binding.recyclerView.setVisibility(8);
        this.binding.noDataLayout.setVisibility(0);
    }
    
  @Override
  public View onCreateView(@NonNull final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
    final View inflate = layoutInflater.inflate(R.layout.course_test_series, null, false);
    // n always holds the ID of the view being looked up, so the exception below names the first
    // required view that was not found.
    int n = R.id.noDataLayout;
    final LinearLayout linearLayout = (LinearLayout) com.bumptech.glide.d_2.g(n, inflate);
    if (linearLayout != null) {
      n = R.id.swipeRefresh;
      final SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) com.bumptech.glide.d_2.g(n, inflate);
      if (swipeRefreshLayout != null) {
        n = R.id.recyclerView;
        final RecyclerView recyclerView = (RecyclerView) com.bumptech.glide.d_2.g(n, inflate);
        if (recyclerView != null) {
          final RelativeLayout rootLayout = (RelativeLayout) inflate;
          this.binding = new CourseTestSeriesBinding(rootLayout, linearLayout, swipeRefreshLayout, recyclerView);
          return rootLayout;
        }
      }
    }
    final String resourceName = inflate.getResources().getResourceName(n);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  @Override
  public void onViewCreated(@NonNull final View view, final Bundle bundle) {
    super.onViewCreated(view, bundle);
    // requireArguments throws when the fragment has no arguments; courseID then falls back to "-1"
    // and the fetch below still runs with that ID.
    try {
      this.courseID = this.requireArguments().getString("courseid");
      this.testID = this.requireArguments().getString("testid");
      this.isPurchased = this.requireArguments().getString("isPurchased");
      this.isFolderCourse = this.requireArguments().getBoolean("isFolderCourse", false);
    }
    catch (final Exception ex) {
      ErrorReporter.reportError();
      this.courseID = "-1";
    }
    this.viewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
    this.initAdapter();
    this.viewModel.fetchTestSeriesByCourseID(this, this.courseID, this.isFolderCourse);
    // Pull-to-refresh repeats the initial fetch with the same course ID and folder flag.
    this.binding.swipeRefresh.setOnRefreshListener(() -> refreshCourseTestSeries(this));
  }
  
  private static final void refreshCourseTestSeries(final CourseTestSeriesFragment courseTestSeriesFragment) {
    final TestSeriesViewModel viewModel = courseTestSeriesFragment.viewModel;
    viewModel.fetchTestSeriesByCourseID(courseTestSeriesFragment, courseTestSeriesFragment.courseID, courseTestSeriesFragment.isFolderCourse);
  }
  
  @Override
  public void adapterOnClick(@NonNull final CourseTestSeriesDataModel selectedCourseTestSeries) {
    final TestSeriesViewModel viewModel = this.viewModel;
    viewModel.setSelectedCourseTestSeries(selectedCourseTestSeries);
    final Context context = this.context;
    final PlayerToolbarBinding playerToolbarBinding = new PlayerToolbarBinding(context);
    String isPurchased;
    // A missing purchase flag is sent to the payment launcher as "0".
    if ((isPurchased = this.isPurchased) == null) {
      isPurchased = "0";
    }
    playerToolbarBinding.launchPayment(isPurchased, ContentType.TestSeries, selectedCourseTestSeries.getId());
    final TestSeriesViewModel viewModel2 = this.viewModel;
    // The subjects are requested after payment has been launched, and the result arrives at
    // setTestSeriesSubject.
    viewModel2.fetchTestSeriesSubject(this, selectedCourseTestSeries.getId());
  }
  
  @Override
  public void setTestSeriesSubject(List<TestSeriesSubjectDataModel> subjectList) {
    // Null or empty goes to NewTestTitleActivity without a subject; two or more go to
    // TestSeriesSubjectActivity; exactly one, for example a single-element list, goes to
    // NewTestTitleActivity with element 0's subject ID.
    if (!AppUtils.isNullOrEmpty(subjectList)) {
      if (subjectList.size() >= 2) {
        Intent j = new Intent(getActivity(), TestSeriesSubjectActivity.class);
        j.putExtra("type", "course");
        startActivity(j);
      } else {
        Intent k = new Intent(getActivity(), NewTestTitleActivity.class);
        k.putExtra("isPurchased", isPurchased);
        k.putExtra("subjectId", subjectList.get(0).getSubjectid());
        k.putExtra("testid", -1);
        k.putExtra("type", "course");
        startActivity(k);
      }
    } else {
      Intent i = new Intent(getActivity(), NewTestTitleActivity.class);
      i.putExtra("isPurchased", isPurchased);
      i.putExtra("testid", -1);
      i.putExtra("type", "course");
      startActivity(i);
    }
  }
}
