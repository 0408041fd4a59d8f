/*
 * Lists the quizzes of one course. onCreateView builds a CourseListBinding from the layout.
 * onViewCreated reads the "courseid" and "isPurchased" arguments and asks CourseQuizViewModel for
 * the course's quizzes, passing this fragment as the callback. The answer arrives in
 * setQuizTitles, which shows either the quiz list or a "No Quizzes" empty state. Tapping a quiz
 * stores it as JSON in shared preferences under CURRENT_QUIZ_MODEL and then starts QuizActivity.
 */
package com.tornevo.core.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CourseListBinding;
import app.callback.QuizTitlesView;
import app.callback.QuizView;

import com.tornevo.core.R;
import com.tornevo.core.activity.QuizActivity;
import com.tornevo.core.adapter.CourseAdapterListener;
import com.tornevo.core.adapter.QuizListAdapter;
import com.tornevo.core.model.QuizExam;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.viewmodel.CourseQuizViewModel;
import com.google.gson.Gson;
import views.EmptyStateBinding;

import java.util.List;

public final class CourseQuizFragment extends CustomFragment implements QuizTitlesView, QuizView, CourseAdapterListener {

    private QuizListAdapter adapter;
    private CourseListBinding binding;
    private String courseId;
    private String isPurchased;
    private CourseQuizViewModel viewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_course_content, null, false);
        // i starts at the empty-state id and only moves to the list id once that view is found, so
        // the exception names whichever view was missing first.
        int i = R.id.empty_state;
        View emptyStateView = com.bumptech.glide.d_2.g(R.id.empty_state, inflate);
        if (emptyStateView != null) {
            EmptyStateBinding bind = EmptyStateBinding.bind(emptyStateView);
            RecyclerView listView = (RecyclerView) com.bumptech.glide.d_2.g(R.id.list, inflate);
            if (listView != null) {
                this.binding = new CourseListBinding((LinearLayout) inflate, listView, bind);
                LinearLayout linearLayout = (LinearLayout) inflate;
                return linearLayout;
            }
            i = R.id.list;
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // requireArguments throws if there is no arguments bundle. A missing key becomes the
        // four-letter string "null" through String.valueOf, not a null reference.
        this.courseId = String.valueOf(requireArguments().getString("courseid"));
        this.isPurchased = String.valueOf(requireArguments().getString("isPurchased"));
        CourseQuizViewModel courseQuizViewModel = new ViewModelProvider(this).get(CourseQuizViewModel.class);
        this.viewModel = courseQuizViewModel;
        courseQuizViewModel.getCourseQuiz(this, courseId);
    }

    @Override
    public void insertLead(QuizTitleModel quizTitleModel) {
        String id = quizTitleModel.getId();
        // Integer.parseInt throws NumberFormatException when the quiz id is null or not a whole
        // number.
        insertLead("Attempted", 12, Integer.parseInt(id));
    }

    @Override
    public void quizTitleOnClick(QuizTitleModel quizTitleModel) {
        // The JSON is written under the same key as in setCurrentQuizModel. apply() commits the
        // change in memory at once and writes it to disk asynchronously.
        this.sharedPreferences.edit().putString("CURRENT_QUIZ_MODEL", new Gson().toJson(quizTitleModel)).apply();
        Intent intent = new Intent(getActivity(), QuizActivity.class);
        startActivity(intent);
    }

    @Override
    public void setCurrentQuizModel(QuizTitleModel quizTitleModel) {
        this.sharedPreferences.edit().putString("CURRENT_QUIZ_MODEL", new Gson().toJson(quizTitleModel)).apply();
    }

    @Override
    public void setLatestQuiz(List<? extends QuizTitleModel> list) {
    }

    @Override
    public void setQuizExams(List<? extends QuizExam> list) {
    }

    @Override
    public void setQuizTitles(List<? extends QuizTitleModel> list) {
        if (AppUtils.isListEmpty(list)) {
            ((RelativeLayout) binding.viewModel.emptyLayout).setVisibility(0);
            binding.list.setVisibility(8);
            ((TextView) binding.viewModel.emptyMessage).setText("No Quizzes");
        } else {
            ((RelativeLayout) binding.viewModel.emptyLayout).setVisibility(8);
            binding.list.setVisibility(0);
            // A new adapter is created on each delivery, with this fragment in all four listener
            // roles; isPurchased is passed through as the raw argument string.
            QuizListAdapter quizListAdapter = new QuizListAdapter(this, this, this, this, isPurchased, false);
            this.adapter = quizListAdapter;
            quizListAdapter.addQuizTitles(list);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
            binding.list.setLayoutManager(linearLayoutManager);
            binding.list.setAdapter(adapter);
        }
    }

    public void handleLayouts(boolean z) {
    }
}
