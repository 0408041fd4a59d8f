/*
 * Lists a test series' subjective tests, each row labelled with the state of the user's attempt.
 * The row, the question-paper button and the Marks button all call the listener's
 * moveToTestSubjectiveNewUi, told apart by the strings "upload", "paper" and "marks". Rows come
 * from a private list that setItems replaces with a copy and addItems extends, and a null entry in
 * it is drawn as the loading-more row.
 */
package com.tornevo.core.adapter;

import android.content.Context;
import android.view.View;

import com.tornevo.core.R;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestSubjectiveModel;
import com.tornevo.core.model.TestSubjectiveResultModel;

import java.util.ArrayList;
import java.util.List;

import app.callback.TestTitleDataView;
import app.handlers.AppSettings;

/**
 * A test series' subjective tests, each with the user's attempt: a tap opens the answer sheet's
 * upload, Marks the checked result, Paper the question paper. A null item is the loading row.
 */
public class TestSubjectiveAdapter extends RowAdapter<TestSubjectiveModel> {
    private final Context context;
    private final TestTitleDataView listener;
    private final TestSeriesModel testSeries;
    private final String purchased;
    private List<TestSubjectiveModel> items = new ArrayList<>();
    private boolean subjective;
    public AppSettings appSettings;

    public TestSubjectiveAdapter(Context context, TestTitleDataView listener, TestSeriesModel testSeries, String purchased) {
        this.context = context;
        this.listener = listener;
        this.testSeries = testSeries;
        this.purchased = purchased;
    }

    public void setSubjective(boolean subjective) {
        this.subjective = subjective;
    }

    public List<TestSubjectiveModel> getItems() {
        return items;
    }

    public void setItems(List<TestSubjectiveModel> items) {
        this.items = new ArrayList<>(items);
    }

    public void addItems(List<TestSubjectiveModel> more) {
        // The old size is where the new rows start: 10 rows plus 5 more notifies 5 insertions from
        // position 10.
        int start = items.size();
        items.addAll(more);
        notifyItemRangeInserted(start, more.size());
    }

    @Override
    protected List<TestSubjectiveModel> items() {
        return items;
    }

    @Override
    protected void bind(RowHolder holder, TestSubjectiveModel test) {
        // A null entry is the loading row: it gets no tap action and returns before getAttempt is
        // read.
        if (test == null) {
            holder.bind(context.getString(R.string.loading_more), "", null);
            return;
        }
        TestSubjectiveResultModel attempt = test.getAttempt();
        String status;
        // No attempt shows the test's full marks; a result status of "1" shows marks obtained out
        // of the total; any other status counts as uploaded but not yet checked.
        if (attempt == null) {
            status = context.getString(R.string.subjective_not_attempted, test.getMarks());
        } else if ("1".equals(attempt.getResultStatus())) {
            status = context.getString(R.string.subjective_checked, attempt.getMarksObtained(), test.getMarks());
        } else {
            status = context.getString(R.string.subjective_uploaded);
        }
        holder.bind(test.getTitle(), status, v -> listener.moveToTestSubjectiveNewUi(test, "upload"));
        holder.secondAction.setVisibility(View.VISIBLE);
        holder.secondAction.setText(R.string.question_paper);
        holder.secondAction.setOnClickListener(v -> listener.moveToTestSubjectiveNewUi(test, "paper"));
        // Marks appears only when the listener reports a result for this test, and is set on every
        // bind so a recycled row keeps no earlier state.
        holder.action.setVisibility(listener.isTestSubjectivePresent(test) ? View.VISIBLE : View.GONE);
        holder.action.setText(R.string.marks);
        holder.action.setOnClickListener(v -> listener.moveToTestSubjectiveNewUi(test, "marks"));
    }
}
