/*
 * Asks the test result view model for the saved questions, using a SavedQuestionsOpener bound to
 * this activity. The opener handles the list, and then the activity finishes itself.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.model.TestQuestionSolutionModel;
import com.tornevo.core.viewmodel.TestResultViewModel;

import java.util.List;

/**
 * Opens the saved questions as the menu's Saved Questions does, then leaves.
 */
public class BookMarkTestActivity extends CustomAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new ViewModelProvider(this).get(TestResultViewModel.class).getSavedQuestions(new SavedQuestionsOpener(this) {
            @Override
            public void getSavedQuestions(List<TestQuestionSolutionModel> list) {
                // The opener's own handling runs first. finish comes after it, so the activity
                // closes only once the list has arrived, even when that list is empty.
                super.getSavedQuestions(list);
                finish();
            }
        });
    }
}
