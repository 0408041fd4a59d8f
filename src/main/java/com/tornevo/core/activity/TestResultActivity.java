package com.tornevo.core.activity;

import android.os.Bundle;

import com.tornevo.core.R;
import com.tornevo.core.fragment.TestAttemptListFragment;
import com.tornevo.core.model.AttemptType;
import com.tornevo.core.model.MyTestAttemptModel;
import com.tornevo.core.model.TestQuestionModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * An attempt's result: the test's title, the attempt and test ids, and the questions as
 * answered under their sections.
 */
public class TestResultActivity extends CustomAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setSubtitle(getString(R.string.attempt_ids, getIntent().getStringExtra("attempt_id"), getIntent().getStringExtra("test_id")));
        }
        MyTestAttemptModel attempt = (MyTestAttemptModel) getIntent().getSerializableExtra("attempt");
        LinkedHashMap<String, List<TestQuestionModel>> sections = new LinkedHashMap<>();
        LinkedHashMap<String, Integer> totals = new LinkedHashMap<>();
        if (attempt != null && attempt.getQuestions() != null) {
            for (TestQuestionModel question : attempt.getQuestions()) {
                sections.computeIfAbsent(question.getSection(), k -> new ArrayList<>()).add(question);
                totals.merge(question.getSection(), 1, Integer::sum);
            }
        }
        hostScreen(savedInstanceState, new TestAttemptListFragment(sections, null, AttemptType.ALL, null, totals));
    }
}
