package com.tornevo.core.activity;

import android.os.Bundle;

import com.google.gson.Gson;
import com.tornevo.core.R;
import com.tornevo.core.fragment.QuizMainFragment;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.utils.AppUtils;

/**
 * The quiz chosen last (kept under CURRENT_QUIZ_MODEL), one question at a time.
 */
public class QuizActivity extends CustomAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QuizTitleModel quiz = new Gson().fromJson(AppUtils.getSharedPreferences(this).getString("CURRENT_QUIZ_MODEL", ""), QuizTitleModel.class);
        hostScreen(savedInstanceState, new QuizMainFragment(quiz, R.id.content_frame, false));
    }
}
