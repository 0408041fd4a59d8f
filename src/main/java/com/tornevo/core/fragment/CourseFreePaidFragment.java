/*
 * Shows the free course list in a vertical RecyclerView and swaps between that list, an
 * empty-state layout and a no-network layout. onViewCreated looks up the views, gets a
 * CourseViewModel, asks it for the free course list with this fragment as the CourseView callback,
 * and installs the swipe-refresh listener. The results come back through setCourses or
 * setLayoutForNoConnection, and both of these stop the refresh spinner. Every other method depends
 * on fields that are only assigned in onViewCreated, so it must run first.
 */
package com.tornevo.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callback.CourseView;

import com.tornevo.core.R;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.adapter.CourseListAdapter;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;

import java.util.List;

public class CourseFreePaidFragment extends CustomFragment implements CourseView {

    public static final String TAG = "MyCourseFragment";

    private CourseFragment courseFragment;

    /**
     * Holds this fragment once onViewCreated has run, and is the callback target handed to the
     * view model on every fetch.
     */
    private CourseFreePaidFragment myCourseFragment;

    private RecyclerView courseList;
    private LinearLayout noNetworkLayout;
    private LinearLayout noCourseLayout;

    private CourseListAdapter courseAdapter;
    private SwipeRefreshLayout courseSwipeRefresh;
    private CourseViewModel courseViewModel;
    private int classNumber=-1;
    private TextView browseCourse;
    private TextView titleTv;

    @Override
    public void onResume() {
        super.onResume();

    }

    // Called by the refresh listener to reload the free course list.
    public static void triggerFetchFreeCourses(CourseFreePaidFragment fragment) {
        fragment.fetchCourses();
    }

    /**
     * Needs onViewCreated to have run first, because courseViewModel and myCourseFragment are only
     * assigned there; otherwise the call throws a NullPointerException.
     */
    private void fetchCourses(){
        courseViewModel.fetchFreeCourseList(myCourseFragment);
    }

    @Override
    public void hideDialog() {
        // The please-wait dialog belongs to MainActivity, so under any other host activity this
        // method does nothing.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).dismissPleaseWaitDialog();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_free, container, false);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.myCourseFragment = this;
        courseList = view.findViewById(R.id.course_list);
        noNetworkLayout = view.findViewById(R.id.no_network_layout);
        courseSwipeRefresh = view.findViewById(R.id.course_swipe_refresh);
        noCourseLayout = view.findViewById(R.id.no_course_layout);
        browseCourse = view.findViewById(R.id.tv_browse_courses);
        titleTv = view.findViewById(R.id.txt_title);

        // ViewModelProvider(this) scopes the model to this fragment, so its state is not shared
        // with the activity or with sibling fragments.
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        courseViewModel.fetchFreeCourseList(myCourseFragment);
        courseSwipeRefresh.setOnRefreshListener(new CourseRefreshListener(this, 10));

        titleTv.setText("Free Paid Course");
    }

    @Override
    public void setCourses(final List<CourseModel> courses) {
        // Any successful response clears the no-network state and stops the spinner before the
        // list or empty state is chosen.
        noNetworkLayout.setVisibility(View.GONE);
        courseSwipeRefresh.setRefreshing(false);
        // The courses list must be non-null. For example, an empty list shows noCourseLayout and
        // hides the RecyclerView, while three courses show the list.
        if(courses.size() > 0){
            courseList.setVisibility(View.VISIBLE);
            noCourseLayout.setVisibility(View.GONE);
            // A new adapter and layout manager are built on every call, so a refresh replaces the
            // list rather than appending to it.
            courseAdapter = new CourseListAdapter(getActivity(), courses, null, null, this);
            courseList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            courseList.setAdapter(courseAdapter);
            courseAdapter.notifyDataSetChanged();
        }else{
            noCourseLayout.setVisibility(View.VISIBLE);
            courseList.setVisibility(View.GONE);
        }
    }

    @Override
    public void setCourseSubs(List<CourseModel> responseBody) {

    }

    @Override
    public void setLayoutForNoConnection() {
        // Both the list and the empty layout are hidden, so only the no-network layout stays
        // visible.
        courseSwipeRefresh.setRefreshing(false);
        courseList.setVisibility(View.GONE);
        noCourseLayout.setVisibility(View.GONE);
        noNetworkLayout.setVisibility(View.VISIBLE);

    }

    @Override
    public void setSelectedCourse(CourseModel course) {
        courseViewModel.setSelectedCourse(course);
    }
}
