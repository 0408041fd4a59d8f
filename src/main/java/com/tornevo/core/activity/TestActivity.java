package com.tornevo.core.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Html;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.Appx;
import com.tornevo.core.R;
import com.tornevo.core.adapter.RowAdapter;
import com.tornevo.core.adapter.RowHolder;
import com.tornevo.core.fragment.RetrofitCallback;
import com.tornevo.core.model.TestAttemptServerResponseModel;
import com.tornevo.core.model.TestOptionModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestQuestionModel;
import com.tornevo.core.model.TestSectionModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.model.UpdateTestAttemptRequestModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.callback.TestQuestionView;
import app.network.ApiClient;

/**
 * The selected test being taken, one question at a time: in mode 1 its sections and questions
 * come from the server and become its kept paper; in mode 2 the kept, unfinished paper resumes with
 * its answers. A choice is kept with the paper, and so are the seconds spent on each question.
 * Submit, once confirmed, hands the answers in, completes the paper and opens the attempt's result.
 * A test has no time limit.
 */
public class TestActivity extends CustomAppCompatActivity implements TestQuestionView {
    private TestSeriesViewModel testSeriesViewModel;
    private TestTitleModel test;
    private TestPaperModel paper;
    private final List<TestQuestionModel> questions = new ArrayList<>();
    private final List<TestOptionModel> options = new ArrayList<>();
    private RowAdapter<TestOptionModel> optionAdapter;
    private int index;
    private long questionStart;

    /**
     * Selects the test and sets its mode from its kept paper (3 completed, 2 unfinished, 1 none),
     * as the test lists do, and gives the screen it opens on: the section picker for a new test
     * that shows one, the result of a completed one, else the test.
     */
    public static Intent open(Context context, TestSeriesViewModel viewModel, TestTitleModel test) {
        viewModel.setSelectedTestTitle(test);
        TestPaperModel kept = viewModel.getTestPaper(test.getId());
        int mode = kept == null ? 1 : kept.isCompleted() ? 3 : 2;
        viewModel.setTestMode(mode);
        Class<?> screen = mode == 3 ? TestResultActivity.class
                : mode == 1 && "1".equals(test.getShowSectionSelector()) ? TestSectionActivity.class : TestActivity.class;
        return new Intent(context, screen);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        testSeriesViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        test = testSeriesViewModel.getSelectedTestTitle();
        setTitle(test.getTitle());
        setContentView(R.layout.activity_test);
        optionAdapter = new RowAdapter<TestOptionModel>() {
            @Override
            protected List<TestOptionModel> items() {
                return options;
            }

            @Override
            protected void bind(RowHolder holder, TestOptionModel option) {
                holder.bind(option.getOptionNumber() + ". " + Html.fromHtml(option.getOption()).toString().trim(),
                        option.isSelected() ? getString(R.string.option_chosen) : "", v -> choose(option));
            }
        };
        RecyclerView list = findViewById(R.id.test_options_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(optionAdapter);
        findViewById(R.id.test_previous_button).setOnClickListener(v -> show(index - 1));
        findViewById(R.id.test_next_button).setOnClickListener(v -> show(index + 1));
        findViewById(R.id.test_clear_button).setOnClickListener(v -> clearResponseView(questions.get(index)));
        findViewById(R.id.test_previous_section_button).setOnClickListener(v -> moveToPreviousSection());
        findViewById(R.id.test_next_section_button).setOnClickListener(v -> moveToNextSection());
        findViewById(R.id.test_submit_section_button).setOnClickListener(v -> moveToNextSection());
        findViewById(R.id.test_submit_button).setOnClickListener(v -> showEndDialog());
        paper = testSeriesViewModel.getTestMode() == 2 ? testSeriesViewModel.getTestPaper(test.getId()) : null;
        if (paper != null && !paper.getSections().isEmpty()) {
            start();
            return;
        }
        testSeriesViewModel.fetchTestSections(this, test.getId(), sections -> {
            paper = new TestPaperModel(test, new ArrayList<>(sections.getData()));
            testSeriesViewModel.saveTestPaper(paper);
            // The paper is kept unfinished now: the screen made again (a rotation) resumes it.
            testSeriesViewModel.setTestMode(2);
            start();
        });
    }

    /** The paper's questions, section after section, from the first. */
    private void start() {
        for (TestSectionModel section : paper.getSections()) {
            questions.addAll(section.getQuestions());
        }
        if (!questions.isEmpty()) show(0);
    }

    /** Shows the question at i (none past either end), after the time spent on the one shown is kept. */
    private void show(int i) {
        if (i < 0 || i >= questions.size()) return;
        keepTime();
        index = i;
        setView(questions.get(i));
        restartQuestionTimer();
        boolean last = i == questions.size() - 1;
        setCenterTestSubmitVisibility(last);
        setCenterSectionSubmitVisibility(!last && !section(i).equals(section(i + 1)));
    }

    private String section(int i) {
        return String.valueOf(questions.get(i).getSection());
    }

    /** The first question of the section that holds the question at i. */
    private int sectionStart(int i) {
        while (i > 0 && section(i - 1).equals(section(i))) i--;
        return i;
    }

    /** Adds the seconds since the shown question's timer started to its time and keeps the paper. */
    private void keepTime() {
        if (questionStart == 0 || questions.isEmpty()) return;
        long now = SystemClock.elapsedRealtime();
        questions.get(index).addTime((int) ((now - questionStart) / 1000));
        questionStart = now;
        testSeriesViewModel.saveTestPaper(paper);
    }

    private void choose(TestOptionModel chosen) {
        for (TestOptionModel option : options) {
            option.setSelected(option == chosen);
        }
        testSeriesViewModel.saveTestPaper(paper);
        optionAdapter.refresh();
    }

    @Override
    public void setView(TestQuestionModel question) {
        ((TextView) findViewById(R.id.test_question_number)).setText(getString(R.string.test_question_number, index + 1, questions.size(), question.getSection()));
        ((TextView) findViewById(R.id.test_question_text)).setText(Html.fromHtml(question.getQuestion()).toString().trim());
        options.clear();
        options.addAll(question.getTestOptionModelArrayList());
        optionAdapter.refresh();
    }

    /** A test has no time limit. */
    @Override
    public int getRemainingTime() {
        return 0;
    }

    @Override
    public void showEndDialog() {
        int answered = 0;
        for (TestQuestionModel question : questions) {
            if (chosen(question) != null) answered++;
        }
        new AlertDialog.Builder(this).setTitle(R.string.test_end_title)
                .setMessage(getString(R.string.test_end_counts, answered, questions.size() - answered))
                .setPositiveButton(R.string.submit_text, (dialog, which) -> submit())
                .setNegativeButton(R.string.cancel_text, null).show();
    }

    private static TestOptionModel chosen(TestQuestionModel question) {
        for (TestOptionModel option : question.getTestOptionModelArrayList()) {
            if (option.isSelected()) return option;
        }
        return null;
    }

    /** Hands the answers in; once the server has kept the attempt, the paper is completed and the result opens. */
    private void submit() {
        keepTime();
        for (TestQuestionModel question : questions) {
            TestOptionModel option = chosen(question);
            question.setUserAnswer(option == null ? "" : option.getOption());
        }
        Map<String, String> params = new HashMap<>();
        params.put("test_id", test.getId());
        showPleaseWaitDialog();
        ApiClient.getInstance(Appx.context).getApi().endTestAttempt(new UpdateTestAttemptRequestModel(questions), params).enqueue(new RetrofitCallback<>(response -> {
            dismissPleaseWaitDialog();
            TestAttemptServerResponseModel body = response.body();
            if (!response.isSuccessful() || body == null || body.getData() == null) {
                Toast.makeText(this, body == null ? getString(R.string.server_down) : body.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
            paper.complete(body.getData().getAttemptId());
            testSeriesViewModel.saveTestPaper(paper);
            startActivity(new Intent(this, TestResultActivity.class).putExtra("title", test.getTitle())
                    .putExtra("attempt_id", paper.getAttemptId()).putExtra("test_id", test.getId()));
            finish();
        }));
    }

    @Override
    public void restartQuestionTimer() {
        questionStart = SystemClock.elapsedRealtime();
    }

    @Override
    public void clearResponseView(TestQuestionModel question) {
        for (TestOptionModel option : question.getTestOptionModelArrayList()) {
            option.setSelected(false);
        }
        testSeriesViewModel.saveTestPaper(paper);
        optionAdapter.refresh();
    }

    @Override
    public void moveToNextSection() {
        int i = index;
        while (i < questions.size() && section(i).equals(section(index))) i++;
        show(i);
    }

    @Override
    public void setCenterTestSubmitVisibility(boolean isVisible) {
        findViewById(R.id.test_submit_button).setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setCenterSectionSubmitVisibility(boolean isVisible) {
        findViewById(R.id.test_submit_section_button).setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void moveToPreviousSection() {
        int start = sectionStart(index);
        if (start > 0) show(sectionStart(start - 1));
    }

    @Override
    protected void onPause() {
        super.onPause();
        keepTime();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (questionStart != 0) restartQuestionTimer();
    }
}
