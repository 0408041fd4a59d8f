/*
 * Hosts a QuizMainFragment built from the quiz in the quizTitleModel extra, the content_frame
 * container id and true.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import com.tornevo.core.R;
import com.tornevo.core.fragment.QuizMainFragment;
import com.tornevo.core.model.QuizTitleModel;

/**
 * A class's quiz, the "quizTitleModel" extra, attempted from its video.
 */
public class VideoQuizAttemptActivity extends CustomAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getSerializableExtra gives null when the extra is absent, and that null then reaches the
        // fragment.
        QuizTitleModel quiz = (QuizTitleModel) getIntent().getSerializableExtra("quizTitleModel");
        hostScreen(savedInstanceState, new QuizMainFragment(quiz, R.id.content_frame, true));
    }
}
