/*
 * Lists one teacher's paid courses. onCreateView recovers the teacher id from the arguments if
 * needed, shows the teacher section and hides the main section of the shared list layout. It then
 * asks CourseViewModel to fetch the courses, with this fragment as the callback. Results arrive in
 * setPaidCourses, or in setLayoutForNoConnection on failure. A picked course comes back through
 * setSelectedPaidCourse. The fetch runs again on every resume and on each swipe-to-refresh.
 */
package com.tornevo.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callback.PaidCoursesView;

import com.tornevo.core.R;
import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.adapter.CourseAdapter;
import com.tornevo.core.model.TeacherPaidCourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;

import java.util.List;

public class TeacherCourseFragment extends CustomFragment implements PaidCoursesView {

    public static final String TAG = "TeacherCourseFragment";

    private CourseAdapter courseAdapter;
    private RecyclerView courseList;
    private CourseViewModel courseViewModel;
    private LinearLayout noItemLayout;
    private SwipeRefreshLayout courseSwipeRefresh;
    private LinearLayout mainLayout;
    private LinearLayout noNetworkLayout;
    private LinearLayout teacherLayout;
    private TeacherCourseFragment teacherCourseFragment;
    private PaidCoursesView listListener;
    private String id;

    /**
     * Stores the id both in the field and in the arguments under "Teacher_ID", so an instance
     * built with the no-argument constructor can read it back.
     */
    public TeacherCourseFragment(String id) {
        this.id = id;
        Bundle args = new Bundle();
        args.putString("Teacher_ID", id);
        setArguments(args);
    }

    /**
     * Leaves id null until onCreateView reads it back from the arguments, as when the system
     * recreates the fragment; without them null is passed to every fetch.
     */
    public TeacherCourseFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-null id from the first constructor takes precedence over the arguments.
        if (id == null && getArguments() != null) {
            id = getArguments().getString("Teacher_ID");
        }
        View v = inflater.inflate(R.layout.fragment_main_course_list, container, false);

        teacherCourseFragment = this;
        listListener = this;

        courseSwipeRefresh = v.findViewById(R.id.swipe_course);
        mainLayout = v.findViewById(R.id.main_layout);
        mainLayout.setVisibility(View.GONE);
        teacherLayout = v.findViewById(R.id.teacher_layout);
        teacherLayout.setVisibility(View.VISIBLE);

        noItemLayout = v.findViewById(R.id.noItemLayout);

        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        // Fetched here and again in onResume, so each new view triggers two requests.
        courseViewModel.fetchAllCoursesByTeacherId(listListener, id);

        courseList = v.findViewById(R.id.paid_course_list);
        noNetworkLayout = v.findViewById(R.id.noNetworkLayout);

        // Fills the list at once from the view model's current list, without waiting for the fetch
        // result.
        setPaidCourses(courseViewModel.getAllTeacherPaidCourse());

        courseSwipeRefresh.setOnRefreshListener(() -> courseViewModel.fetchAllCoursesByTeacherId(listListener, id));

        return v;

    }

    @Override
    public void onResume() {
        super.onResume();
        courseViewModel.fetchAllCoursesByTeacherId(listListener, id);
    }

    @Override
    public void setPaidCourses(List<TeacherPaidCourseModel> courseModelPaidList) {
        // Stops the refresh spinner whichever branch runs.
        courseSwipeRefresh.setRefreshing(false);
        // An empty list shows noItemLayout but leaves noNetworkLayout unchanged. A non-empty list
        // hides both, builds a new adapter and casts the host to TeacherDetailsActivity.
        if (courseModelPaidList.isEmpty()) {
            courseList.setVisibility(View.GONE);
            noItemLayout.setVisibility(View.VISIBLE);
        } else {
            courseList.setVisibility(View.VISIBLE);
            noItemLayout.setVisibility(View.GONE);
            noNetworkLayout.setVisibility(View.GONE);
            courseAdapter = new CourseAdapter(getActivity(), teacherCourseFragment, courseModelPaidList, (TeacherDetailsActivity) getActivity(), true);
            courseList.setLayoutManager(new LinearLayoutManager(getContext()));
            courseList.setAdapter(courseAdapter);
            courseAdapter.refresh();
        }
    }

    @Override
    public void setLayoutForNoConnection() {
        // Hides the list but leaves noItemLayout as it was.
        courseSwipeRefresh.setRefreshing(false);
        courseList.setVisibility(View.GONE);
        noNetworkLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void setSelectedPaidCourse(TeacherPaidCourseModel courseModel) {
        // Stores the chosen course in this fragment's own CourseViewModel.
        courseViewModel.setSelectedTeacherCourse(courseModel);
    }


}
