/*
 * Shows the instructions for the OMR test picked in the OMR view model: its title and question
 * count. The start button asks the view model to start the attempt. The view model reports back
 * through moveToTest, which opens the sheet screen and closes this one, or through
 * setLayoutForNoResult, which shows a toast. Of the remaining view callbacks only close acts; the
 * others are empty.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.R;
import com.tornevo.core.model.TestOmrModel;
import com.tornevo.core.model.TestPdfModel;
import com.tornevo.core.model.UserRankItem;
import com.tornevo.core.viewmodel.TestOmrViewModel;

import app.callback.TestOmrView;

/**
 * The instructions before a PDF test's OMR sheet: the picked test's title, its question count and
 * how to mark the sheet. Start tells the server and, once it is kept, opens the blank sheet.
 */
public class TestOmrInstructionsActivity extends CustomAppCompatActivity implements TestOmrView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_omr_instructions);
        TestOmrViewModel testOmrViewModel = new ViewModelProvider(this).get(TestOmrViewModel.class);
        // If no test PDF is selected, getTitle below throws.
        TestPdfModel testPdf = testOmrViewModel.getSelectedTestPdfModel();
        ((TextView) findViewById(R.id.omr_instructions_title)).setText(testPdf.getTitle());
        ((TextView) findViewById(R.id.omr_instructions_questions)).setText(getString(R.string.omr_questions, testPdf.getQuestions()));
        findViewById(R.id.omr_start_button).setOnClickListener(v -> testOmrViewModel.startOmrTest(this));
    }

    @Override
    public void moveToTest(boolean success) {
        // finish removes the instructions, so going back from the sheet does not return here.
        startActivity(new Intent(this, TestOmrMainActivity.class));
        finish();
    }

    @Override
    public void setLayoutForNoResult(String message) {
        // A failure is only toasted, and the screen stays open so start can be tapped again.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setUserRankDetails(UserRankItem userRankDetailsModel) {
    }

    @Override
    public void setUi() {
    }

    @Override
    public void moveToResult(TestOmrModel model) {
    }

    @Override
    public void errorGeneratingReport() {
    }

    @Override
    public void close() {
        finish();
    }
}
