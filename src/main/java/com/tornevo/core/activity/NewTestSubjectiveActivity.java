package com.tornevo.core.activity;

import androidx.fragment.app.Fragment;

import com.tornevo.core.fragment.TestSubjectiveResultNewFragment;
import com.tornevo.core.fragment.TestSubjectiveUploadFragment;
import com.tornevo.core.model.TestSubjectiveModel;

/**
 * A subjective test in its new form: the upload of an answer sheet ("key" upload) or its checked
 * result ("key" marks) for the test in "model".
 */
public class NewTestSubjectiveActivity extends TestSubjectiveActivity {

    @Override
    protected Fragment screen() {
        boolean resultGenerated = getIntent().getBooleanExtra("resultGenerated", false);
        if ("marks".equals(getIntent().getStringExtra("key"))) {
            return TestSubjectiveResultNewFragment.Companion.newInstance((TestSubjectiveModel) getIntent().getSerializableExtra("model"), resultGenerated);
        }
        return new TestSubjectiveUploadFragment(this, resultGenerated);
    }
}
