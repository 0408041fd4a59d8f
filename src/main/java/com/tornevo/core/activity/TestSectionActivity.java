/*
 * Lets the user choose which sections of the selected test to sit before it starts. The view model
 * fetches the sections and the section cap; its callback stores the cap and fills the sections
 * list through setView. Taps go through pick, which toggles a section in picked, enables Next
 * while at least one is picked, and redraws the rows, whose subtitles mark the picked ones. Next
 * saves a TestPaperModel holding only the picked sections in fetched order, sets test mode 2,
 * opens TestActivity and finishes.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;
import com.tornevo.core.adapter.RowAdapter;
import com.tornevo.core.adapter.RowHolder;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestSectionModel;
import com.tornevo.core.model.TestSectionServerModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import java.util.ArrayList;
import java.util.List;

import app.callback.TestSectionSelectionView;

/**
 * The selected test's sections to pick from before it starts: a tap picks or unpicks one, up to
 * the most the server allows; Next, enabled once one is picked, starts the test with the picked
 * sections only, kept as its unfinished paper.
 */
public class TestSectionActivity extends CustomAppCompatActivity implements TestSectionSelectionView {
    /**
     * Every section the server returned, in its order; the adapter reads this list directly, so it
     * is changed in place and never replaced.
     */
    private final List<TestSectionServerModel> sections = new ArrayList<>();
    /**
     * Sections picked so far, in tap order; contains and remove match them through the models'
     * equals.
     */
    private final List<TestSectionServerModel> picked = new ArrayList<>();
    /**
     * Stays 0 until the fetch answers, so before then any tap on an unpicked section is refused
     * with the cap message.
     */
    private int maxSections;
    private RowAdapter<TestSectionServerModel> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TestSeriesViewModel testSeriesViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        TestTitleModel test = testSeriesViewModel.getSelectedTestTitle();
        setTitle(test.getTitle());
        setContentView(R.layout.activity_test_section);
        adapter = new RowAdapter<TestSectionServerModel>() {
            @Override
            protected List<TestSectionServerModel> items() {
                return sections;
            }

            @Override
            protected void bind(RowHolder holder, TestSectionServerModel section) {
                String questions = getResources().getQuantityString(R.plurals.section_questions, section.getQuestions().size(), section.getQuestions().size());
                holder.bind(section.getName(), isSectionSelected(section) ? getString(R.string.section_picked, questions) : questions, v -> pick(section));
            }
        };
        RecyclerView list = findViewById(R.id.test_sections_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        activateNextButton(false);
        findViewById(R.id.test_sections_next_button).setOnClickListener(v -> {
            List<TestSectionModel> paperSections = new ArrayList<>(sections);
            // Filtering a copy of sections, rather than saving picked, keeps the server's order:
            // picking C and then A saves A, C.
            paperSections.removeIf(section -> !picked.contains(section));
            testSeriesViewModel.saveTestPaper(new TestPaperModel(test, paperSections));
            testSeriesViewModel.setTestMode(2);
            startActivity(new Intent(this, TestActivity.class));
            finish();
        });
        testSeriesViewModel.fetchTestSections(this, test.getId(), answer -> {
            maxSections = answer.getMaxSections();
            setView(answer.getData());
        });
    }

    private void pick(TestSectionServerModel section) {
        // Unpicking is always allowed, but picking is refused once picked already holds
        // maxSections. For example, with a cap of 2 and two sections picked, a third tap shows the
        // message and changes nothing.
        if (!isSectionSelected(section) && picked.size() >= maxSections) {
            showMaximumSelectionMessage(true);
            return;
        }
        swapSelectedTestSectionModel(section);
        activateNextButton(!picked.isEmpty());
        adapter.refresh();
    }

    @Override
    public void setView(List list) {
        sections.clear();
        sections.addAll(list);
        adapter.refresh();
    }

    @Override
    public void showMaximumSelectionMessage(boolean maxRestrict) {
        // Only the true case shows a toast; false does nothing.
        if (maxRestrict) Toast.makeText(this, getString(R.string.max_sections, maxSections), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void swapSelectedTestSectionModel(TestSectionServerModel model) {
        // remove returns false when the model was absent, so this one call unpicks a picked
        // section and picks an unpicked one.
        if (!picked.remove(model)) picked.add(model);
    }

    @Override
    public boolean isSectionSelected(TestSectionServerModel testSectionServerModel) {
        return picked.contains(testSectionServerModel);
    }

    @Override
    public void activateNextButton(boolean isTrue) {
        findViewById(R.id.test_sections_next_button).setEnabled(isTrue);
    }
}
