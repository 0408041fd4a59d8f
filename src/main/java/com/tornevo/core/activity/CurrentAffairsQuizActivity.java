package com.tornevo.core.activity;

import android.os.Bundle;

import com.tornevo.core.R;
import com.tornevo.core.fragment.QuizListFragment;

/**
 * The current affairs quizzes; a quiz opens in their place.
 */
public class CurrentAffairsQuizActivity extends CustomAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostScreen(savedInstanceState, new QuizListFragment("current affairs", R.id.content_frame));
    }
}
