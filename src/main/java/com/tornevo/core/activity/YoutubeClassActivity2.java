/*
 * Shows either a list of YouTube class topics or the classes of one topic, depending on whether
 * the launching intent carries "examid". With that extra, the activity takes "examName" as its
 * title and hosts the fragment from classFragment(), which subclasses override. Without it, it
 * inflates a refreshable list and asks FreeCoursesViewModel for the topics. The view model answers
 * through the HomeDataView callbacks, setFreeCourses or noData. Tapping a topic relaunches the
 * same concrete class with the topic's id and name, which switches it into the hosting mode. The
 * binding and view model exist only in list mode, and the callbacks rely on them.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tornevo.core.R;
import com.tornevo.core.adapter.YoutubeClassExamAdapter;
import com.tornevo.core.fragment.YoutubeClassFragment2;
import com.tornevo.core.model.FreeClassModel;
import com.tornevo.core.model.YoutubeClassExamListModel;
import com.tornevo.core.model.YoutubeClassStudyModel;
import com.tornevo.core.viewmodel.FreeCoursesViewModel;

import java.util.List;

import app.binding.RefreshListBinding;
import app.callback.HomeDataView;

/**
 * The YouTube classes' topics; a topic opens its classes (YoutubeClassFragment2) in a new
 * instance of this activity, given its "examid" and "examName".
 */
public class YoutubeClassActivity2 extends CustomAppCompatActivity implements HomeDataView {
    private RefreshListBinding binding;
    private FreeCoursesViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The early return skips all list setup, so binding stays null in this mode.
        if (getIntent().hasExtra("examid")) {
            setTitle(getIntent().getStringExtra("examName"));
            hostScreen(savedInstanceState, classFragment());
            return;
        }
        // The binding's root view must be set as the content before the list and refresh views are
        // used.
        binding = RefreshListBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewModel = new ViewModelProvider(this).get(FreeCoursesViewModel.class);
        // A pull to refresh fetches the topics again, and the spinner stops in setFreeCourses or
        // noData.
        binding.swipeRefresh.setOnRefreshListener(() -> viewModel.getFreeCourses(this));
        // This is the first fetch; nothing shows until one of the callbacks arrives.
        viewModel.getFreeCourses(this);
    }

    /**
     * The screen that shows a topic's classes.
     */
    protected Fragment classFragment() {
        // YoutubeClassActivity overrides this to host YoutubeClassFragment instead.
        return new YoutubeClassFragment2();
    }

    @Override
    public void setFreeCourses(List<? extends YoutubeClassExamListModel> freeCourses) {
        // Both result callbacks clear the spinner and the loading state, so the screen never stays
        // in a loading look.
        binding.swipeRefresh.setRefreshing(false);
        binding.loadingState.layout.setVisibility(View.GONE);
        binding.errorState.layout.setVisibility(View.GONE);
        // getClass() is the running subclass. When YoutubeClassActivity is showing, a tap starts
        // YoutubeClassActivity with "examid", so its own fragment is hosted rather than
        // YoutubeClassFragment2.
        binding.recyclerView.setAdapter(new YoutubeClassExamAdapter(freeCourses, exam ->
                startActivity(new Intent(this, getClass()).putExtra("examid", exam.getId()).putExtra("examName", exam.getExamName()))));
    }

    @Override
    public void noData() {
        binding.swipeRefresh.setRefreshing(false);
        binding.loadingState.layout.setVisibility(View.GONE);
        // An empty result shows the error layout with the no-videos message instead of the list.
        binding.errorState.layout.setVisibility(View.VISIBLE);
        binding.errorState.messageText.setText(R.string.youtube_no_videos);
    }

    @Override
    public void setLiveAndUpcomingData(List<? extends FreeClassModel> list) {
    }

    @Override
    public void setStudyData(List<? extends YoutubeClassStudyModel> studyMaterialHeadings) {
    }
}
