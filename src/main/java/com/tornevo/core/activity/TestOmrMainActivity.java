/*
 * Lets the user fill in the OMR sheet held by the OMR view model, with one row per entry in its
 * answers list and four option buttons per row. Every tap rewrites that row's entry, stores the
 * sheet back in the view model and calls setUi. setUi updates the answered count and rebinds all
 * rows. Submit confirms with the answered and blank counts, then asks the view model to end the
 * attempt, which replies with moveToResult (opening the result screen and closing this one) or
 * with errorGeneratingReport. The paper button opens the test's PDF in the PDF viewer.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;
import com.tornevo.core.model.TestOmrModel;
import com.tornevo.core.model.TestPdfModel;
import com.tornevo.core.model.UserRankItem;
import com.tornevo.core.viewmodel.TestOmrViewModel;

import java.util.List;

import app.callback.TestOmrView;

/**
 * The OMR sheet of the PDF test being answered: a row a question with options A to D. A tap marks
 * an option, a tap on the marked one clears it, and each change is kept with the sheet at once.
 * Paper opens the test's paper; Submit, once confirmed, hands the sheet in and opens the results.
 */
public class TestOmrMainActivity extends CustomAppCompatActivity implements TestOmrView {
    /**
     * These are parallel arrays: OPTIONS[i] is the letter written to answers and shown on the
     * button with id OPTION_IDS[i]. Both arrays must keep the same length and order.
     */
    private static final String[] OPTIONS = {"A", "B", "C", "D"};
    private static final int[] OPTION_IDS = {R.id.omr_option_a, R.id.omr_option_b, R.id.omr_option_c, R.id.omr_option_d};
    private TestOmrViewModel testOmrViewModel;
    private TestOmrModel sheet;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_omr_sheet);
        testOmrViewModel = new ViewModelProvider(this).get(TestOmrViewModel.class);
        sheet = testOmrViewModel.getTestOMRModel();
        TestPdfModel testPdf = testOmrViewModel.getSelectedTestPdfModel();
        setTitle(sheet.getTitle());
        // The row buttons write into this list. An empty string marks a blank row, which both
        // answered() and the row title rely on.
        List<String> answers = sheet.getAnswers();
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_omr_row, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // marked is captured once per bind, so every listener below compares against the
                // value read at bind time.
                String marked = answers.get(position);
                ((TextView) holder.itemView.findViewById(R.id.row_title)).setText(marked.isEmpty()
                        ? getString(R.string.omr_row, position + 1) : getString(R.string.omr_row_marked, position + 1, marked));
                for (int i = 0; i < OPTIONS.length; i++) {
                    String option = OPTIONS[i];
                    Button button = holder.itemView.findViewById(OPTION_IDS[i]);
                    button.setText(option);
                    button.setContentDescription(getString(R.string.omr_option, position + 1, option));
                    // Only the button whose letter equals the row's answer is selected, and a
                    // blank row selects none.
                    button.setSelected(option.equals(marked));
                    button.setOnClickListener(v -> {
                        // This toggles the mark. With row 3 holding B, tapping B stores an empty
                        // string and tapping C stores C.
                        answers.set(position, option.equals(marked) ? "" : option);
                        // The sheet goes back to the view model on every tap, not only on submit.
                        testOmrViewModel.setTestOMRModel(sheet);
                        setUi();
                    });
                }
            }

            @Override
            public int getItemCount() {
                return answers.size();
            }
        };
        RecyclerView list = findViewById(R.id.omr_sheet_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        findViewById(R.id.omr_paper_button).setOnClickListener(v -> startActivity(new Intent(this, PdfViewerActivity.class)
                .putExtra("url", testPdf.getPdfLink()).putExtra("title", testPdf.getTitle())));
        findViewById(R.id.omr_submit_button).setOnClickListener(v -> {
            int answered = answered();
            new AlertDialog.Builder(this).setTitle(R.string.test_end_title)
                    .setMessage(getString(R.string.test_end_counts, answered, answers.size() - answered))
                    .setPositiveButton(R.string.submit_text, (dialog, which) -> testOmrViewModel.endOmrTestAttempt(sheet, this))
                    .setNegativeButton(R.string.cancel_text, null).show();
        });
        setUi();
    }

    /**
     * Counts the non-empty entries. For answers A, empty, C, empty this gives 2, and the submit
     * dialog shows 2 answered and 2 left.
     */
    private int answered() {
        int answered = 0;
        for (String answer : sheet.getAnswers()) {
            if (!answer.isEmpty()) answered++;
        }
        return answered;
    }

    /** The sheet's marks and how many rows are marked. */
    @Override
    public void setUi() {
        ((TextView) findViewById(R.id.omr_answered)).setText(getString(R.string.omr_answered, answered(), sheet.getAnswers().size()));
        // Rebinds every row, which also refreshes the captured marks that the row listeners
        // compare against.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void moveToResult(TestOmrModel model) {
        startActivity(new Intent(this, TestOmrResultActivity.class));
        finish();
    }

    @Override
    public void errorGeneratingReport() {
        // The sheet stays open with its marks, so submit can be tried again.
        Toast.makeText(this, R.string.omr_submit_failed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void moveToTest(boolean success) {
    }

    @Override
    public void setUserRankDetails(UserRankItem userRankDetailsModel) {
    }
}
