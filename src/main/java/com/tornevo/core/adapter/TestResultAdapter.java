/*
 * Shows a result's questions, one row each: the numbered question with its HTML stripped, over a
 * line giving the chosen and the right answer. A tap hands the question, the list of all questions
 * and the row's position to the full-solution listener. When bookmarking test questions is on,
 * each row's button sends the question and the selected test's ids to the bookmark view, with
 * whether the question is already saved. addItems appends a page and redraws every row.
 */
package com.tornevo.core.adapter;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;
import com.tornevo.core.model.NewTestQuestionCombinedModel;
import com.tornevo.core.model.TestOptionModel;
import com.tornevo.core.model.TestQuestionModel;
import com.tornevo.core.model.TestQuestionSolutionModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.TestViewModel;

import java.util.ArrayList;
import java.util.List;

import app.callback.BookmarkView;
import app.callback.FullSolutionListener;
import config.AppConfig;

/**
 * A result's questions, each with the chosen and the right answer; a tap opens its full solution,
 * its button saves it (when saving test questions is on). A null item is the loading row.
 */
public class TestResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int ROW = 0;

    /**
     * Null entries become loading rows.
     */
    public List<NewTestQuestionCombinedModel> items = new ArrayList<>();
    /**
     * addItems grows this list in step with items.
     */
    public ArrayList<NewTestQuestionCombinedModel> secondaryItems = new ArrayList<>();
    /** Ids of the questions the user saved. */
    public final ArrayList<String> selectedIds = new ArrayList<>();

    private final Fragment fragment;
    private final FullSolutionListener listener;
    private final BookmarkView bookmarkView;
    private final List<TestQuestionSolutionModel> solutions;

    public TestResultAdapter(Fragment fragment, FullSolutionListener listener, BookmarkView bookmarkView, List<TestQuestionSolutionModel> solutions) {
        this.fragment = fragment;
        this.listener = listener;
        this.bookmarkView = bookmarkView;
        this.solutions = solutions;
    }

    public void addItems(List<NewTestQuestionCombinedModel> more, List<NewTestQuestionCombinedModel> moreSecondary) {
        items.addAll(more);
        // The field is public and not final, so it can be null here; a new list is made before
        // appending.
        if (secondaryItems == null) {
            secondaryItems = new ArrayList<>();
        }
        secondaryItems.addAll(moreSecondary);
        // Every row rebinds, not just the appended range.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) == null ? RowHolder.LOADING : ROW;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == RowHolder.LOADING ? RowHolder.loading(parent) : new RowHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NewTestQuestionCombinedModel item = items.get(position);
        // A null entry is the loading row and needs no binding; an item without a question is
        // skipped as well.
        if (item == null || item.getQuestionModel() == null) {
            return;
        }
        TestQuestionModel question = item.getQuestionModel();
        RowHolder row = (RowHolder) holder;
        // Html.fromHtml renders the whole "number. question" text, and only its plain text is
        // kept.
        row.bind(Html.fromHtml(number(question, position) + ". " + question.getQuestion()).toString(),
                row.itemView.getContext().getString(R.string.result_answers, chosenAnswer(question), rightAnswer(question)),
                v -> listener.OnFullSolutionClick(question, questionList(), position));
        if (AppConfig.isTestInBookmarkEnabled()) {
            // The saved state is read once at bind and the click reports that value, so the row
            // must be rebound after selectedIds changes for the button to flip.
            boolean saved = selectedIds.contains(question.getQuestionId());
            row.action.setVisibility(View.VISIBLE);
            row.action.setText(saved ? R.string.saved_question : R.string.save_question);
            row.action.setOnClickListener(v -> {
                // The selected test is read from the fragment's TestViewModel at click time; with
                // no test selected, both ids are sent as empty strings.
                TestTitleModel test = new ViewModelProvider(fragment).get(TestViewModel.class).getSelectedTestTitle();
                bookmarkView.onBookmarkClick(question.getQuestionId(), test == null ? "" : test.getTestSeriesId(), test == null ? "" : test.getId(), saved);
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private static int number(TestQuestionModel question, int position) {
        // A number of 0 or below falls back to the row's position counted from 1, so position 4
        // shows 5.
        return question.getQuestionNumber() > 0 ? question.getQuestionNumber() : position + 1;
    }

    private List<Object> questionList() {
        // The list holds only non-null questions in item order, so loading entries never reach the
        // listener.
        List<Object> list = new ArrayList<>();
        for (NewTestQuestionCombinedModel item : items) {
            if (item != null && item.getQuestionModel() != null) {
                list.add(item.getQuestionModel());
            }
        }
        return list;
    }

    /** The chosen options' texts, or the answer given; "Not answered" when there is none. */
    public static String chosenAnswer(TestQuestionModel question) {
        List<String> chosen = new ArrayList<>();
        for (TestOptionModel option : question.getTestOptionModelArrayList()) {
            if (option.isSelected()) {
                chosen.add(Html.fromHtml(option.getOption()).toString().trim());
            }
        }
        // A typed answer is used only when no option was selected.
        if (chosen.isEmpty() && question.getUserAnswer() != null && !question.getUserAnswer().isEmpty()) {
            chosen.add(question.getUserAnswer());
        }
        return chosen.isEmpty() ? "Not answered" : String.join(", ", chosen);
    }

    /** The texts of the options the answer key names (1-based numbers, comma separated). */
    public static String rightAnswer(TestQuestionModel question) {
        String answer = question.getAnswer() == null ? "" : question.getAnswer();
        List<String> right = new ArrayList<>();
        List<TestOptionModel> options = question.getTestOptionModelArrayList();
        // Example: answer "2, 4" with four options gives the texts of options 2 and 4; "5" or "B"
        // matches no option, so the raw answer "5" or "B" is returned.
        for (String part : answer.split(",")) {
            try {
                int number = Integer.parseInt(part.trim());
                // A number outside 1 to the option count is skipped rather than used as an index.
                if (number >= 1 && number <= options.size()) {
                    right.add(Html.fromHtml(options.get(number - 1).getOption()).toString().trim());
                }
            } catch (NumberFormatException e) {
                // not an option number: the answer is shown as it is
            }
        }
        // A null answer became "", so when nothing matches the result is empty.
        return right.isEmpty() ? answer : String.join(", ", right);
    }
}
