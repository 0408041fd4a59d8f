/*
 * Loads the user's OMR attempts for the PDF test that the view model has selected, and hands them
 * with that test's OMR sheet to a result fragment. onCreate shows a wait dialog and asks the view
 * model for the attempts, passing itself as the callback. The view model answers through
 * setOmrAttempts or setLayoutForNoResult, and both close the wait dialog. With no selected PDF
 * test, onCreate stops after setting the layout, so no request is made and neither callback runs.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.R;
import com.tornevo.core.fragment.TestOmrResultFragment;
import com.tornevo.core.model.TestOmrModel;
import com.tornevo.core.model.TestOmrResultAttemptModel;
import com.tornevo.core.model.TestPdfModel;
import com.tornevo.core.viewmodel.TestOmrViewModel;

import java.util.List;

import app.callback.TestOmrResultView;

/**
 * The OMR results of the PDF test picked last: the user's attempts the server holds, with their
 * marks.
 */
public class TestOmrResultActivity extends CustomAppCompatActivity implements TestOmrResultView {
    private TestOmrViewModel testOmrViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        testOmrViewModel = new ViewModelProvider(this).get(TestOmrViewModel.class);
        TestPdfModel testPdf = testOmrViewModel.getSelectedTestPdfModel();
        if (testPdf == null) {
            return;
        }
        setTitle(testPdf.getTitle());
        showPleaseWaitDialog();
        testOmrViewModel.getOmrAttempts(this);
    }

    @Override
    public void setOmrAttempts(List<TestOmrResultAttemptModel> attempts) {
        dismissPleaseWaitDialog();
        TestPdfModel testPdf = testOmrViewModel.getSelectedTestPdfModel();
        TestOmrModel testOmr = testOmrViewModel.getTestOmrFromList(testPdf);
        // When the view model's list holds no OMR sheet for this PDF test, a new TestOmrModel is
        // built from the PDF test so the fragment still gets a sheet.
        TestOmrResultFragment screen = new TestOmrResultFragment().newInstance(attempts, testOmr == null ? new TestOmrModel(testPdf) : testOmr);
        // The answer can arrive after the activity has begun finishing, and then the fragment is
        // not added; commitAllowingStateLoss lets the commit go through even after state has been
        // saved.
        if (!isFinishing()) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, screen, "TestOmrResultFragment").commitAllowingStateLoss();
        }
    }

    @Override
    public void setLayoutForNoResult(String message) {
        dismissPleaseWaitDialog();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
