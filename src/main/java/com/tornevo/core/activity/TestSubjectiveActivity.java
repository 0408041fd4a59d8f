package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.R;
import com.tornevo.core.fragment.TestSubjectiveUploadFragment;
import com.tornevo.core.model.TestSubjectiveModel;
import com.tornevo.core.viewmodel.TestSubjectiveViewModel;

import app.callback.SubjectiveTestView;

/**
 * The subjective test picked last: once the server has told the user's attempt at it, the upload
 * of an answer sheet (or the sheet uploaded).
 */
public class TestSubjectiveActivity extends CustomAppCompatActivity implements SubjectiveTestView {
    protected TestSubjectiveViewModel testSubjectiveViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        testSubjectiveViewModel = new ViewModelProvider(this).get(TestSubjectiveViewModel.class);
        TestSubjectiveModel test = testSubjectiveViewModel.getSelectedTestSubjective();
        if (test != null) {
            setTitle(test.getTitle());
            testSubjectiveViewModel.getTestSubjectiveAttempt(this);
        }
    }

    /**
     * The screen shown once the attempt is known.
     */
    protected Fragment screen() {
        return new TestSubjectiveUploadFragment(this, false);
    }

    @Override
    public void setView(TestSubjectiveModel subjectiveModel) {
        if (!isFinishing()) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, screen()).commitAllowingStateLoss();
        }
    }

    @Override
    public void setTabPosition(int position) {
    }

    /**
     * The answer sheet was handed in: the screen shows the attempt again.
     */
    @Override
    public void refresh() {
        setView(testSubjectiveViewModel.getSelectedTestSubjective());
    }
}
