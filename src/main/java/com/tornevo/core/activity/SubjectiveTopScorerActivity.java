package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;
import com.tornevo.core.adapter.TopScorerAdapter;
import com.tornevo.core.viewmodel.TestViewModel;

import java.util.List;

import app.callback.ListStateView;

/**
 * The top scorers of the subjective test whose id the result hands over, ranked by the server; a
 * test with no checked attempt says it has none.
 */
public class SubjectiveTopScorerActivity extends CustomAppCompatActivity implements ListStateView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.overview_top_scorers);
        setContentView(R.layout.activity_top_scorers);
        findViewById(R.id.top_scorers_header).setVisibility(View.GONE);
        new ViewModelProvider(this).get(TestViewModel.class).fetchTopSubjectiveScorers(getIntent().getStringExtra("id"), this);
    }

    @Override
    public void setList(List scorers) {
        RecyclerView list = findViewById(R.id.top_scorers_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new TopScorerAdapter(this, scorers));
    }

    @Override
    public void setEmptyList() {
        findViewById(R.id.top_scorers_empty).setVisibility(View.VISIBLE);
    }
}
