/*
 * Loads the series list from the view model on start. Tapping a series makes it the picked one,
 * empties the picked sections and asks for that series' sections. The view model answers through
 * the two list callbacks, which refill the backing lists and refresh the adapters, and through
 * onGenerateQuesSuccess or handleApiErrors. The picked state is just a series id and a list of
 * section ids, and each row checks against them when it binds to decide whether to show the picked
 * label.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;
import com.tornevo.core.adapter.RowAdapter;
import com.tornevo.core.adapter.RowHolder;
import com.tornevo.core.model.createTest.CTGenerateQuesResponseModel;
import com.tornevo.core.model.createTest.CTSeriesResponseModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import java.util.ArrayList;
import java.util.List;

import app.callback.CreateTestGenerateView;
import app.callback.CreateTestListsView;

/**
 * The test maker, under the tile's title: its series, the sections of the series tapped (a tap
 * picks or unpicks one), and Generate, which asks for a test from the picked sections and shows
 * its title and number of questions.
 */
public class CreateTestActivity extends CustomAppCompatActivity implements CreateTestListsView, CreateTestGenerateView {
    /**
     * series and sections back the two adapters, which read them through items(), so they are
     * refilled in place rather than replaced.
     */
    private final List<CTSeriesResponseModel.Series> series = new ArrayList<>();
    private final List<CTSeriesResponseModel.Series> sections = new ArrayList<>();
    /**
     * Section ids in the order they were picked. The tap toggle adds an id only when removing it
     * fails, so each id appears at most once.
     */
    private final List<String> pickedSections = new ArrayList<>();
    /**
     * Null until a series is tapped.
     */
    private String pickedSeriesId;
    private TestSeriesViewModel testSeriesViewModel;
    private RowAdapter<CTSeriesResponseModel.Series> seriesAdapter;
    private RowAdapter<CTSeriesResponseModel.Series> sectionAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title extra is optional; without it the activity keeps its default title.
        if (getIntent().getStringExtra("title") != null) setTitle(getIntent().getStringExtra("title"));
        setContentView(R.layout.activity_create_test);
        testSeriesViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        seriesAdapter = new RowAdapter<CTSeriesResponseModel.Series>() {
            @Override
            protected List<CTSeriesResponseModel.Series> items() {
                return series;
            }

            @Override
            protected void bind(RowHolder holder, CTSeriesResponseModel.Series item) {
                // While no series is picked, pickedSeriesId is null and equals returns false, so
                // no series row shows the picked label.
                holder.bind(item.getTitle(), item.getId().equals(pickedSeriesId) ? getString(R.string.create_test_picked) : "", v -> {
                    pickedSeriesId = item.getId();
                    // Picked section ids belong to the previous series, so they are dropped before
                    // the new sections arrive. The old sections stay on screen until
                    // setCreateTestSectionList replaces them.
                    pickedSections.clear();
                    seriesAdapter.refresh();
                    testSeriesViewModel.fetchCreateTestSections(CreateTestActivity.this, item.getId());
                });
            }
        };
        sectionAdapter = new RowAdapter<CTSeriesResponseModel.Series>() {
            @Override
            protected List<CTSeriesResponseModel.Series> items() {
                return sections;
            }

            @Override
            protected void bind(RowHolder holder, CTSeriesResponseModel.Series item) {
                holder.bind(item.getTitle(), pickedSections.contains(item.getId()) ? getString(R.string.create_test_picked) : "", v -> {
                    // remove returns false when the id was not picked, so one tap adds it and the
                    // next removes it. For example, tapping the same section twice leaves
                    // pickedSections as it was before.
                    if (!pickedSections.remove(item.getId())) pickedSections.add(item.getId());
                    sectionAdapter.refresh();
                });
            }
        };
        list(R.id.create_test_series_list, seriesAdapter);
        list(R.id.create_test_section_list, sectionAdapter);
        // A copy of pickedSections is passed, so later taps do not change the list given to the
        // view model. With no series tapped, pickedSeriesId goes through as null.
        findViewById(R.id.create_test_generate_button).setOnClickListener(v ->
                testSeriesViewModel.generateCreateTestQuestions(this, pickedSeriesId, new ArrayList<>(pickedSections)));
        // Series load last, after both adapters are attached, so the callback refreshes an adapter
        // that is already on screen.
        testSeriesViewModel.fetchCreateTestSeries(this);
    }

    /**
     * Gives each list a vertical LinearLayoutManager before setting its adapter, because a
     * RecyclerView without a layout manager shows no rows.
     */
    private void list(int id, RowAdapter<CTSeriesResponseModel.Series> adapter) {
        RecyclerView list = findViewById(id);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    @Override
    public void setCreateTestSeriesList(List data) {
        series.clear();
        for (Object item : data) series.add((CTSeriesResponseModel.Series) item);
        seriesAdapter.refresh();
    }

    @Override
    public void setCreateTestSectionList(List data) {
        sections.clear();
        for (Object item : data) sections.add((CTSeriesResponseModel.Series) item);
        sectionAdapter.refresh();
    }

    /**
     * Fills the generated test's title and question count into the result text through a format
     * string. The picks are left as they were, so Generate can be pressed again.
     */
    @Override
    public void onGenerateQuesSuccess(CTGenerateQuesResponseModel.Data data) {
        ((TextView) findViewById(R.id.create_test_result)).setText(getString(R.string.create_test_generated, data.getTitle(), data.getTotalQuestions()));
    }

    @Override
    public void handleApiErrors(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
