/*
 * Shows one full list behind the result overview, chosen by the selectedTab extra, which is 1 when
 * absent. Tab 99 uses the top-scorers layout: it reads the user's score from the overviewEntity
 * JSON extra and asks the view model for the selected test's top scorers. Those arrive through
 * setList or setEmptyList. Any other tab reads the result kept in TestViewModel and hosts a
 * NewTestResultFragment with the chosen question list and the result's solutions.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tornevo.core.R;
import com.tornevo.core.adapter.TopScorerAdapter;
import com.tornevo.core.fragment.NewTestResultFragment;
import com.tornevo.core.model.NewTestQuestionCombinedModel;
import com.tornevo.core.model.OverviewEntity;
import com.tornevo.core.model.TestAttemptServerResponseModel;
import com.tornevo.core.viewmodel.TestViewModel;

import java.util.ArrayList;
import java.util.List;

import app.callback.ListStateView;

/**
 * A result's whole list, as the overview starts it: for selectedTab 1 to 4 the kept result's
 * correct, incorrect, unattempted or combined questions as the overview's list shows them, with
 * the question search; for 99 every top scorer of the selected test under the overview's score.
 */
public class TestResultActivitySeeMore extends CustomAppCompatActivity implements ListStateView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TestViewModel testViewModel = new ViewModelProvider(this).get(TestViewModel.class);
        int tab = getIntent().getIntExtra("selectedTab", 1);
        // The top-scorers path returns early, so the result layout and fragment below are never
        // set up for it.
        if (tab == 99) {
            setTitle(R.string.overview_top_scorers);
            setContentView(R.layout.activity_top_scorers);
            OverviewEntity overview = new Gson().fromJson(getIntent().getStringExtra("overviewEntity"), OverviewEntity.class);
            ((TextView) findViewById(R.id.top_scorers_header)).setText(getString(R.string.top_scorers_your_score, overview.getScore(), overview.getTotal()));
            testViewModel.fetchTopScorers(testViewModel.getSelectedTestTitle().getId(), this);
            return;
        }
        setContentView(R.layout.activity_test_result);
        TestAttemptServerResponseModel.Data result = testViewModel.getTestResult();
        TestAttemptServerResponseModel.Lists lists = result.getLists();
        // Tabs 2, 3 and 4 pick the incorrect, unattempted and combined lists; 1 and any other
        // value, say 7, fall through to correct. The title below is chosen by the same chain, so
        // the list and the title always match.
        List<NewTestQuestionCombinedModel> questions = tab == 2 ? lists.getIncorrect() : tab == 3 ? lists.getUnattempted() : tab == 4 ? lists.getCombined() : lists.getCorrect();
        setTitle(tab == 2 ? R.string.overview_incorrect : tab == 3 ? R.string.overview_unattempted : tab == 4 ? R.string.overview_all : R.string.overview_correct);
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame,
                new NewTestResultFragment().newInstance(questions, new ArrayList<>(), result.getSolutions(), new ArrayList<>(), true)).commit();
    }

    @Override
    public void setList(List scorers) {
        // Only reached on the tab 99 layout, which holds top_scorers_list; a new adapter is set on
        // each call.
        RecyclerView list = findViewById(R.id.top_scorers_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new TopScorerAdapter(this, scorers));
    }

    @Override
    public void setEmptyList() {
        // Only reveals the empty view; the list is left as it was.
        findViewById(R.id.top_scorers_empty).setVisibility(View.VISIBLE);
    }
}
