/*
 * Shows a test's per-question results in a paged RecyclerView, with an optional jump-to-question
 * search box and bookmarking of questions. The attempt and solution lists are handed in through
 * newInstance, and onViewCreated seeds the adapter with up to ten attempts. After that, addData
 * and loadNextPage append ten more at a time, either when the user scrolls to the end or when a
 * search needs a later position. The CHANGE_SOLUTION_LANGUAGE preference decides whether the
 * primary or secondary lists feed the adapter and the full-solution screen. Saved questions come
 * back from the view model through getSavedQuestions, which marks their ids in the adapter, and
 * bookmark toggles go through the same view model with this fragment as the callback.
 */
package com.tornevo.core.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.R;
import com.tornevo.core.adapter.TestResultAdapter;
import com.tornevo.core.model.NewTestQuestionCombinedModel;
import com.tornevo.core.model.TestQuestionModel;
import com.tornevo.core.model.TestQuestionSolutionModel;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.utils.ContextUtils;
import com.tornevo.core.viewmodel.TestResultViewModel;
import com.google.android.material.card.MaterialCardView;

import bindings.NewTestResultBinding;
import app.callback.BookmarkView;
import app.callback.FullSolutionListener;
import app.callback.ResponseCallback;
import app.callback.SavedQuestionsView;
import config.AppConfig;
import navigation.FragmentLoader;
import reporting.ErrorReporter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Implements the four callback interfaces so that the adapter (built with this three times) and
 * the view model can call back into the fragment.
 */
public final class NewTestResultFragment extends CustomFragment implements FullSolutionListener, BookmarkView, ResponseCallback, SavedQuestionsView {
    private NewTestResultBinding binding;
    private boolean displaySearchInUi;
    private TestResultAdapter adapter;
    private TestResultViewModel testResultViewModel;
    /**
     * Set by addData when it appends the null placeholder row and cleared by loadNextPage after
     * removing it, so the scroll listener and addData cannot start a second load meanwhile.
     */
    public boolean isLoading;
    /**
     * Full primary list. adapter.items holds a prefix of it, plus a trailing null while a page
     * loads, and paging stops once their sizes match.
     */
    private List<NewTestQuestionCombinedModel> attempts = new ArrayList<>();
    /**
     * Parallel list paged with the same indices as attempts, but only while it is long enough to
     * cover the page.
     */
    private List<NewTestQuestionCombinedModel> secondaryAttempts = new ArrayList<>();
    private ArrayList<TestQuestionSolutionModel> solutions = new ArrayList<>();
    private ArrayList<TestQuestionSolutionModel> secondarySolutions = new ArrayList<>();
    /**
     * Holds a copy of the last non-empty list delivered to getSavedQuestions.
     */
    private List<TestQuestionSolutionModel> questions = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with no parent and attachToRoot false. The root must be a LinearLayout, because
        // it is cast to one below.
        View viewInflate = inflater.inflate(R.layout.new_test_result, null, false);
        // missingId always holds the id currently being looked up, so a failed lookup leaves the
        // first absent view's id here for the exception message.
        int missingId = R.id.searchButton;
        ImageView searchButton = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.searchButton);
        if (searchButton != null) {
            missingId = R.id.searchLayout;
            MaterialCardView searchLayout = (MaterialCardView) ViewBindings.findChildViewById(viewInflate, R.id.searchLayout);
            if (searchLayout != null) {
                missingId = R.id.searchEditText;
                EditText searchEditText = (EditText) ViewBindings.findChildViewById(viewInflate, R.id.searchEditText);
                if (searchEditText != null) {
                    missingId = R.id.progressBar;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(viewInflate, R.id.progressBar);
                    if (progressBar != null) {
                        missingId = R.id.recyclerView;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewInflate, R.id.recyclerView);
                        if (recyclerView != null) {
                            LinearLayout llRoot = (LinearLayout) viewInflate;
                            this.binding = new NewTestResultBinding(llRoot, searchButton, searchLayout, searchEditText, progressBar, recyclerView);
                            return llRoot;
                        }
                    }
                }
            }
        }
        // For example, if searchButton is found but searchLayout is not, missingId is
        // R.id.searchLayout and the message names that resource.
        String resourceName = viewInflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so the view model is shared across view re-creation of the same
        // fragment instance.
        this.testResultViewModel = new ViewModelProvider(this).get(TestResultViewModel.class);
        // The adapter receives the solution list matching the language preference, read once here.
        this.adapter = new TestResultAdapter(this, this, this, getChangeSolutionLanguage() ? secondarySolutions : solutions);
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.binding.recyclerView.setAdapter(this.adapter);
        TestResultAdapter testResultAdapter = this.adapter;
        // Starts the adapter from empty lists before seeding. secondaryItems may be null, hence
        // the check.
        testResultAdapter.items.clear();
        ArrayList<NewTestQuestionCombinedModel> arrayList = testResultAdapter.secondaryItems;
        if (arrayList != null) {
            arrayList.clear();
        }
        if (this.attempts.size() <= 10 || this.secondaryAttempts.size() <= 10) {
            if (this.attempts.size() > 10) {
                this.adapter.addItems(this.attempts.subList(0, 10), new ArrayList<>());
            } else {
                TestResultAdapter testResultAdapter4 = this.adapter;
                List<NewTestQuestionCombinedModel> list2 = this.attempts;
                List<NewTestQuestionCombinedModel> list3 = this.secondaryAttempts;
                // Here adapter.items becomes the attempts list object itself, so their sizes are
                // always equal and addData returns at once.
                testResultAdapter4.items = list2;
                testResultAdapter4.secondaryItems = new ArrayList<>(list3);
                testResultAdapter4.notifyDataSetChanged();
            }
        } else {
            this.adapter.addItems(this.attempts.subList(0, 10), this.secondaryAttempts.subList(0, 10));
        }
        // Loads the next page once the last loaded item becomes visible
        this.binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // The isLoading check keeps the listener from appending a second placeholder while
                // the delayed page load is pending.
                if (!isLoading && layoutManager != null
                        && layoutManager.findLastCompletelyVisibleItemPosition() == adapter.items.size() - 1) {
                    addData();
                }
            }
        });
        this.binding.progressBar.setVisibility(8);
        // The search row appears only when the newInstance flag is set and the remote config value
        // for question search is exactly "1".
        if (this.displaySearchInUi && AppConfig.isEnabled() && !AppUtils.isEmptyString(AppConfig.getConfig().getTest().getENABLE_QUES_SEARCH_IN_TEST_RESULT()) && "1".equals(AppConfig.getConfig().getTest().getENABLE_QUES_SEARCH_IN_TEST_RESULT())) {
            this.binding.searchLayout.setVisibility(0);
        }
        this.binding.searchButton.setOnClickListener(v -> onSearchClick(this, v));
        this.binding.searchEditText.setOnEditorActionListener((textView, actionId, keyEvent) -> onSearchEditorAction(this, textView, actionId, keyEvent));
        // The result arrives asynchronously in getSavedQuestions, which marks saved ids in the
        // adapter.
        this.testResultViewModel.getSavedQuestions(this);
    }

    /**
     * Empty input does nothing. Non-numeric input such as "abc" and out-of-range numbers such as
     * "0" each show a toast instead of scrolling.
     */
    private static void onSearchClick(NewTestResultFragment newTestResultFragment, View view) {
        String string = newTestResultFragment.binding.searchEditText.getText().toString();
        if (string.length() > 0) {
            Integer number;
            try {
                number = Integer.valueOf(string);
            } catch (NumberFormatException e) {
                number = null;
            }
            if (number == null) {
                Toast.makeText(newTestResultFragment.context, "Invalid question number !", 0).show();
                return;
            }
            // The typed number is 1-based. For example, "5" gives position 4. total counts
            // the attempts the adapter can page in, so valid positions run from 0 to total - 1.
            int position = number.intValue() - 1;
            int attemptCount = newTestResultFragment.attempts.size();
            int total = attemptCount;
            if (position >= 0 && position < total) {
                // Hides the list behind the progress bar while tryScrollToPosition pages items in.
                // Every exit from that method restores the list.
                newTestResultFragment.binding.progressBar.setVisibility(0);
                newTestResultFragment.binding.recyclerView.setVisibility(8);
                newTestResultFragment.binding.recyclerView.setEnabled(false);
                tryScrollToPosition(newTestResultFragment, position, total);
                return;
            }
            Toast.makeText(newTestResultFragment.context, "Question number doesn't exist !", 0).show();
        }
    }

    /**
     * If the position is already loaded, it scrolls there. If not, it calls addData and re-checks
     * every 300 ms. Retries made before the 1000 ms load finishes find isLoading set, so their
     * addData calls do nothing. For example, position 24 with 10 rows loaded grows to 20 and then
     * 30 rows before the scroll happens.
     */
    private static void tryScrollToPosition(NewTestResultFragment newTestResultFragment, int position, int total) {
        if (newTestResultFragment.adapter.items.size() > position) {
            newTestResultFragment.binding.recyclerView.scrollToPosition(position);
            newTestResultFragment.binding.progressBar.setVisibility(8);
            newTestResultFragment.binding.recyclerView.setVisibility(0);
            newTestResultFragment.binding.recyclerView.setEnabled(true);
            return;
        }
        if (newTestResultFragment.adapter.items.size() < total) {
            // Load more items and retry once they have been added
            newTestResultFragment.addData();
            new Handler(Looper.getMainLooper()).postDelayed(() -> tryScrollToPosition(newTestResultFragment, position, total), 300L);
            return;
        }
        // Fallback when nothing more can be loaded: it shows a toast and re-enables the list, so
        // the progress bar never stays up.
        Toast.makeText(newTestResultFragment.requireContext(), "Question " + (position + 1) + " not loaded yet !", 0).show();
        newTestResultFragment.binding.progressBar.setVisibility(8);
        newTestResultFragment.binding.recyclerView.setVisibility(0);
        newTestResultFragment.binding.recyclerView.setEnabled(true);
    }

    /**
     * Returning true consumes the search action. Delegating to the button makes the keyboard and
     * the button share onSearchClick's validation.
     */
    private static boolean onSearchEditorAction(NewTestResultFragment newTestResultFragment, TextView textView, int actionId, KeyEvent keyEvent) {
        // 3 is EditorInfo.IME_ACTION_SEARCH
        if (actionId != 3) {
            return false;
        }
        if (AppUtils.isEmptyString(newTestResultFragment.binding.searchEditText.getText().toString())) {
            Toast.makeText(newTestResultFragment.requireContext(), "Please enter question number", 0).show();
            return true;
        }
        newTestResultFragment.binding.searchButton.callOnClick();
        return true;
    }

    /**
     * Does nothing once every attempt is in the adapter, or while a page is loading. Otherwise it
     * appends a null row as a loading placeholder and loads the next page after 1000 ms.
     */
    public final void addData() {
        if (this.isLoading || this.adapter.items.size() == this.attempts.size()) {
            return;
        }
        TestResultAdapter testResultAdapter2 = this.adapter;
        // The null row is the placeholder that loadNextPage removes first, before it computes any
        // indices.
        testResultAdapter2.items.add(null);
        testResultAdapter2.notifyItemInserted(testResultAdapter2.items.size() - 1);
        this.isLoading = true;
        new Handler(Looper.getMainLooper()).postDelayed(() -> loadNextPage(this), 1000L);
    }

    /**
     * Runs on the main looper after addData's delay. Indices below are taken after the placeholder
     * is gone, so items.size() equals the number of real rows loaded.
     */
    private static void loadNextPage(NewTestResultFragment newTestResultFragment) {
        try {
            TestResultAdapter testResultAdapter = newTestResultFragment.adapter;
            List<NewTestQuestionCombinedModel> items = testResultAdapter.items;
            items.remove(items.size() - 1);
            // After the removal, items.size() equals the placeholder's former index, which is the
            // position the adapter is told was removed.
            testResultAdapter.notifyItemRemoved(testResultAdapter.items.size());
            newTestResultFragment.isLoading = false;
            // end is one page past what is loaded. For example, with 20 rows loaded, end is 30.
            int end = testResultAdapter.items.size() + 10;
            if (newTestResultFragment.attempts.size() <= end || newTestResultFragment.secondaryAttempts.size() <= end) {
                if (newTestResultFragment.attempts.size() > end) {
                    testResultAdapter.addItems(newTestResultFragment.attempts.subList(testResultAdapter.items.size(), end), new ArrayList<>());
                } else if (!AppUtils.isEmptyList(newTestResultFragment.secondaryAttempts)) {
                    List<NewTestQuestionCombinedModel> subList = newTestResultFragment.attempts.subList(testResultAdapter.items.size(), newTestResultFragment.attempts.size());
                    // The Math.min start keeps subList from starting past a shorter secondary
                    // list. For example, with 25 attempts, 25 secondary and 20 loaded, both lists
                    // append rows 20 to 24.
                    testResultAdapter.addItems(subList, newTestResultFragment.secondaryAttempts.subList(Math.min(testResultAdapter.items.size(), newTestResultFragment.secondaryAttempts.size()), newTestResultFragment.secondaryAttempts.size()));
                } else {
                    testResultAdapter.addItems(newTestResultFragment.attempts.subList(testResultAdapter.items.size(), newTestResultFragment.attempts.size()), new ArrayList<>());
                }
            } else {
                List<NewTestQuestionCombinedModel> subList2 = newTestResultFragment.attempts.subList(testResultAdapter.items.size(), end);
                testResultAdapter.addItems(subList2, newTestResultFragment.secondaryAttempts.subList(testResultAdapter.items.size(), end));
            }
        } catch (Exception e) {
            ErrorReporter.logError();
        }
    }

    /**
     * Uses Objects.equals, so two null ids count as a match.
     */
    private static boolean matchesQuestionId(TestQuestionModel testQuestionModel, TestQuestionSolutionModel input) {
        return Objects.equals(input.getId(), testQuestionModel.getQuestionId());
    }

    /**
     * Skips null rows and rows without a question model, so the result can be shorter than the
     * input and positions may shift.
     */
    private List<TestQuestionModel> convertQuestion(List<NewTestQuestionCombinedModel> list) {
        List<TestQuestionModel> result = new ArrayList<>();
        for (NewTestQuestionCombinedModel newTestQuestionCombinedModel : list) {
            if (newTestQuestionCombinedModel != null) {
                TestQuestionModel questionModel = newTestQuestionCombinedModel.getQuestionModel();
                if (questionModel != null) {
                    result.add(questionModel);
                }
            }
        }
        return result;
    }

    /**
     * Defaults to false, which selects the primary attempts and solutions everywhere.
     */
    public final boolean getChangeSolutionLanguage() {
        return this.sharedPreferences.getBoolean("CHANGE_SOLUTION_LANGUAGE", false);
    }

    /**
     * Builds and returns a separate fragment and leaves this instance unchanged. Both solution
     * lists are cast to ArrayList, so passing any other List type throws ClassCastException.
     */
    public final NewTestResultFragment newInstance(List<NewTestQuestionCombinedModel> attempts, List<NewTestQuestionCombinedModel> secondaryAttempts, List<? extends TestQuestionSolutionModel> solutions, List<? extends TestQuestionSolutionModel> secondarySolutions, boolean displaySearchInUi) {
        NewTestResultFragment newTestResultFragment = new NewTestResultFragment();
        newTestResultFragment.attempts = attempts;
        newTestResultFragment.secondaryAttempts = secondaryAttempts;
        newTestResultFragment.solutions = (ArrayList) solutions;
        newTestResultFragment.secondarySolutions = (ArrayList) secondarySolutions;
        newTestResultFragment.displaySearchInUi = displaySearchInUi;
        return newTestResultFragment;
    }

    /**
     * Valid only after onViewCreated, which creates the adapter.
     */
    public final void notifyAdapter() {
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void OnFullSolutionClick(TestQuestionModel testQuestionModel, List<Object> list, int position) {
        List<TestQuestionSolutionModel> candidates = getChangeSolutionLanguage() ? secondarySolutions : solutions;
        TestQuestionSolutionModel solution = null;
        for (TestQuestionSolutionModel input : candidates) {
            if (matchesQuestionId(testQuestionModel, input)) {
                solution = input;
                break;
            }
        }
        FragmentLoader.load(getContext(), R.id.frame,
                new TestFullSolutionFragment(testQuestionModel, solution,
                        convertQuestion(getChangeSolutionLanguage() ? secondaryAttempts : attempts),
                        convertQuestion(getChangeSolutionLanguage() ? attempts : secondaryAttempts), position,
                        getChangeSolutionLanguage() ? secondarySolutions : solutions,
                        getChangeSolutionLanguage() ? solutions : secondarySolutions), "FullSolutionFragment");
    }

    @Override
    public void onBookmarkClick(String id, String testSeriesId, String testId, boolean bookmarked) {
        if (bookmarked) {
            ErrorReporter.logEvent();
            this.testResultViewModel.toggleSaveQuestion(id, testSeriesId, testId, this);
            return;
        }
        ErrorReporter.logEvent();
        Context context = this.context;
        ContextUtils.runAction(context, () -> onBookmarkConfirmed(this, id, testSeriesId, testId));
    }

    /**
     * Passes this fragment as the callback, so the outcome reaches onSuccess or onFailure.
     */
    private static void onBookmarkConfirmed(NewTestResultFragment newTestResultFragment, String id, String testSeriesId, String testId) {
        newTestResultFragment.testResultViewModel.toggleSaveQuestion(id, testSeriesId, testId, newTestResultFragment);
    }

    /**
     * Failure only logs an event and changes no UI state.
     */
    @Override
    public void onFailure(String message) {
        ErrorReporter.logEvent();
    }

    @Override
    public void onSuccess(String message, int value, boolean flag) {
        ErrorReporter.logSuccess();
    }

    /**
     * An empty or null list returns early, leaving the adapter's previously marked ids in place.
     */
    @Override
    public void getSavedQuestions(List<TestQuestionSolutionModel> questionSolutionModel) {
        if (AppUtils.isEmptyList(questionSolutionModel)) {
            return;
        }
        this.questions.clear();
        this.questions.addAll(questionSolutionModel);
        // Null ids are dropped. The adapter's selected set is then replaced wholesale rather than
        // merged.
        ArrayList<String> ids = new ArrayList<>();
        for (TestQuestionSolutionModel model : questionSolutionModel) {
            String id = model.getId();
            if (id != null) {
                ids.add(id);
            }
        }
        TestResultAdapter testResultAdapter = this.adapter;
        ArrayList<String> selectedIds = testResultAdapter.selectedIds;
        selectedIds.clear();
        selectedIds.addAll(ids);
        testResultAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(String id) {
    }

    @Override
    public void close() {
        ErrorReporter.logEvent();
    }

    public void dismissDialog() {
        dismissPleaseWaitDialog();
    }

    /**
     * Dismisses the wait dialog first, then calls close, which only logs an event.
     */
    @Override
    public void errorGeneratingReport() {
        dismissDialog();
        close();
    }

    public void showDialog() {
        showPleaseWaitDialog();
    }
}
