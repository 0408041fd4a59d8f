/*
 * Tests the menu's Mock Test PDF screen. It lists the PDF tests of the series opened last; each
 * row opens its paper, its OMR sheet (through instructions) or its OMR results, all held by the
 * test server. pickSeries opens a series' screen, and openMockTestPdf then selects the menu entry
 * from that same MainActivity and waits for an expected row count. Sheet tests chain startSheet,
 * mark and submit. The tests show that the OMR model set on one TestOmrViewModel can be read
 * through another, and several tests depend on that.
 */
package com.tornevo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.tornevo.core.activity.LiveTestTileActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.MockTestPDFActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.TestOmrInstructionsActivity;
import com.tornevo.core.activity.TestOmrMainActivity;
import com.tornevo.core.activity.TestOmrResultActivity;
import com.tornevo.core.activity.TestSeriesActivity;
import com.tornevo.core.model.TestOmrModel;
import com.tornevo.core.viewmodel.TestOmrViewModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.List;

/**
 * The menu's Mock Test PDF: the PDF tests of the test series picked last, a test's paper, its
 * OMR sheet (instructions, marks, submission) and its OMR results held by the server.
 */
public class PdfTestTest extends AppTest {

    /**
     * Waits for a started activity, consumes its intent, checks that it targets the expected class
     * and builds that activity through setup. The screens a test walks through can then be
     * chained.
     */
    private static <A extends Activity> A next(Activity from, Class<A> activity) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(activity.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    /**
     * Finds the child at the title's index among rowTitles. This assumes the rows are shown from
     * position 0.
     */
    private static void tapRow(RecyclerView list, String title) {
        list.getChildAt(rowTitles(list).indexOf(title)).performClick();
    }

    /** Picks a series from the menu's Live Test Series (All India Live Mock) or the start screen's Test Series tile (SBI Clerk Sectionals). */
    private static MainActivity pickSeries(boolean live) {
        MainActivity main = startMain();
        waitFor(() -> main.findViewById(R.id.gridlist) != null);
        RecyclerView list;
        Activity seriesList;
        // The live path picks the only series of the Live Test Series screen. The other path taps
        // the first tile of the start grid and picks the only series of the Test Series screen.
        if (live) {
            main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_live_tests));
            seriesList = next(main, LiveTestTileActivity.class);
            list = seriesList.findViewById(R.id.testseries_list_lv);
        } else {
            RecyclerView grid = main.findViewById(R.id.gridlist);
            // The result is dropped; the call comes before the grid's first view holder is read.
            rowTitles(grid);
            grid.findViewHolderForAdapterPosition(0).itemView.performClick();
            seriesList = next(main, TestSeriesActivity.class);
            list = seriesList.findViewById(R.id.test_series_list);
        }
        // Exactly one series row is expected before child 0 is clicked.
        waitFor(() -> list.getAdapter() != null && rowTitles(list).size() == 1);
        list.getChildAt(0).performClick();
        // Opening the series' own screen is the step that makes it the series the Mock Test PDF
        // screen lists afterwards.
        next(seriesList, TestSeriesActivity.class);
        return main;
    }

    private static RecyclerView openMockTestPdf(MainActivity main, int count) {
        main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_mock_test_pdf));
        MockTestPDFActivity pdfs = next(main, MockTestPDFActivity.class);
        RecyclerView list = pdfs.findViewById(R.id.test_pdf_list);
        // Waits for the exact row count. A wrong count keeps the wait running rather than failing
        // an assertion.
        waitFor(() -> list.getAdapter() != null && rowTitles(list).size() == count);
        return list;
    }

    private static Button rowButton(RecyclerView list, String title, int buttonId) {
        return list.getChildAt(rowTitles(list).indexOf(title)).findViewById(buttonId);
    }

    @Test
    public void aPdfTestOpensItsPaperAndTwoSeriesListTheirOwnTests() {
        signIn("1");
        RecyclerView clerk = openMockTestPdf(pickSeries(false), 3);
        assertEquals(List.of("Clerk Prelims Paper 2023", "Clerk Mains Reasoning Paper", MINI), rowTitles(clerk));
        // For the signed-in user the paid note of this series is hidden.
        assertEquals(View.GONE, ((Activity) clerk.getContext()).findViewById(R.id.test_pdf_paid).getVisibility());
        tapRow(clerk, "Clerk Prelims Paper 2023");
        Intent paper = shadowOf((Activity) clerk.getContext()).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), paper.getComponent().getClassName());
        assertTrue(paper.getStringExtra("url").endsWith("/pdfs/sample.pdf"));
        assertEquals("Clerk Prelims Paper 2023", paper.getStringExtra("title"));

        // After picking the live series, the same menu lists only that series' one test.
        assertEquals(List.of("All India Mock PDF 1"), rowTitles(openMockTestPdf(pickSeries(true), 1)));
    }

    @Test
    public void aBoughtSeriesHidesItsNoTestsNoteOnceItsTestsCome() throws IOException {
        // Adds a purchase of item "303" by user "1" to the seed before the server restarts, and
        // then checks that the paid note is still hidden.
        restartServerWith(seed -> seed.getAsJsonArray("purchases").add(JsonParser.parseString(
                "{\"id\": \"9100\", \"userid\": \"1\", \"itemid\": \"303\", \"itemtypeid\": \"2\", \"itemtype\": \"test_series\"}")));
        signIn("1");
        RecyclerView clerk = openMockTestPdf(pickSeries(false), 3);
        assertEquals(View.GONE, ((Activity) clerk.getContext()).findViewById(R.id.test_pdf_paid).getVisibility());
    }

    @Test
    public void aTestsResultListsTheUsersOmrAttempts() {
        signIn("1");
        RecyclerView clerk = openMockTestPdf(pickSeries(false), 3);
        rowButton(clerk, "Clerk Prelims Paper 2023", R.id.row_second_action).performClick();
        TestOmrResultActivity result = next((Activity) clerk.getContext(), TestOmrResultActivity.class);
        waitFor(() -> result.findViewById(R.id.omr_attempt_list) != null && ((RecyclerView) result.findViewById(R.id.omr_attempt_list)).getAdapter() != null);
        RecyclerView attempts = result.findViewById(R.id.omr_attempt_list);
        assertEquals(List.of("Attempt 1 · Clerk Prelims Paper 2023", "Attempt 2 · Clerk Prelims Paper 2023"), rowTitles(attempts));
    }

    @Test
    public void anotherUserSeesOnlyTheirAttempt() {
        signIn("2");
        RecyclerView clerk = openMockTestPdf(pickSeries(false), 3);
        rowButton(clerk, "Clerk Prelims Paper 2023", R.id.row_second_action).performClick();
        TestOmrResultActivity result = next((Activity) clerk.getContext(), TestOmrResultActivity.class);
        waitFor(() -> result.findViewById(R.id.omr_attempt_list) != null && ((RecyclerView) result.findViewById(R.id.omr_attempt_list)).getAdapter() != null);
        assertEquals(1, rowTitles(result.findViewById(R.id.omr_attempt_list)).size());
    }

    @Test
    public void usedUpAttemptsOfferTheResultAndAnUnattemptedTestItsInstructions() {
        signIn("1");
        RecyclerView clerk = openMockTestPdf(pickSeries(false), 3);
        Activity pdfs = (Activity) clerk.getContext();
        // The action of a test whose attempts are used up shows a dialog. Its OK leads to the
        // results instead of the sheet.
        rowButton(clerk, "Clerk Prelims Paper 2023", R.id.row_action).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        next(pdfs, TestOmrResultActivity.class);

        // Leaving the instructions without Start leaves the test unstarted: it shows them again.
        for (int i = 0; i < 2; i++) {
            rowButton(clerk, "Clerk Mains Reasoning Paper", R.id.row_action).performClick();
            TestOmrInstructionsActivity instructions = next(pdfs, TestOmrInstructionsActivity.class);
            assertEquals("Clerk Mains Reasoning Paper", text(instructions, R.id.omr_instructions_title));
            assertEquals("50 questions", text(instructions, R.id.omr_instructions_questions));
            instructions.finish();
        }
        // A test that was never started offers no results button.
        assertEquals(View.GONE, rowButton(clerk, "Clerk Mains Reasoning Paper", R.id.row_second_action).getVisibility());
    }

    /**
     * Title of the short test that has five questions, used by the sheet tests.
     */
    private static final String MINI = "Clerk Mini OMR Drill";

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Attempt Test (or Reattempt) on the short test, then Start on its instructions: its sheet. */
    private static TestOmrMainActivity startSheet(RecyclerView list) {
        // Taps the short test's main action, whether it reads Attempt Test or Reattempt, and
        // expects the instructions. Start on the instructions then opens the sheet.
        rowButton(list, MINI, R.id.row_action).performClick();
        TestOmrInstructionsActivity instructions = next((Activity) list.getContext(), TestOmrInstructionsActivity.class);
        instructions.findViewById(R.id.omr_start_button).performClick();
        return next(instructions, TestOmrMainActivity.class);
    }

    /** Taps an option on a row (from 1) of the sheet. */
    private static void mark(TestOmrMainActivity sheet, int row, int option) {
        RecyclerView rows = sheet.findViewById(R.id.omr_sheet_list);
        rowTitles(rows);
        // The row is counted from 1, so row 1 is child 0. The earlier rowTitles call comes before
        // the child is read.
        rows.getChildAt(row - 1).findViewById(option).performClick();
    }

    /** Submit on the sheet, and the button of its confirmation. */
    private static AlertDialog submit(TestOmrMainActivity sheet, int button) {
        sheet.findViewById(R.id.omr_submit_button).performClick();
        // The confirmation is taken as the latest dialog and is returned, so callers can read its
        // message.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(button).performClick();
        return confirm;
    }

    private static List<String> resultRows(TestOmrResultActivity result) {
        waitFor(() -> result.findViewById(R.id.omr_attempt_list) != null);
        return rowTitles(result.findViewById(R.id.omr_attempt_list));
    }

    @Test
    public void startOpensABlankSheetWhoseMarksAreKeptWhenTheTestIsAttemptedAgain() {
        RecyclerView clerk = openMockTestPdf(pickSeries(false), 3);
        TestOmrMainActivity sheet = startSheet(clerk);
        assertEquals("0 of 5 answered", text(sheet, R.id.omr_answered));
        mark(sheet, 1, R.id.omr_option_b);
        mark(sheet, 2, R.id.omr_option_a);
        mark(sheet, 3, R.id.omr_option_c);
        // Tapping the same option a second time clears it. B, A, C and then C again leave two rows
        // answered, so the count reads "2 of 5 answered".
        mark(sheet, 3, R.id.omr_option_c);
        assertEquals("2 of 5 answered", text(sheet, R.id.omr_answered));
        sheet.findViewById(R.id.omr_paper_button).performClick();
        assertTrue(shadowOf(sheet).getNextStartedActivity().getStringExtra("url").endsWith("/pdfs/sample.pdf"));
        sheet.finish();

        rowButton(clerk, MINI, R.id.row_action).performClick();
        // The sheet has been started, so the same action now opens the sheet directly. Question 3
        // shows no option because it was cleared.
        TestOmrMainActivity again = next((Activity) clerk.getContext(), TestOmrMainActivity.class);
        assertEquals(List.of("Question 1 · B", "Question 2 · A", "Question 3", "Question 4", "Question 5"), rowTitles(again.findViewById(R.id.omr_sheet_list)));
        // The single start is stored once on the server.
        assertEquals(1, server.kept("omr_starts").size());
    }

    @Test
    public void submittingTheSheetScoresItsMarksAndTheListOffersAReattempt() {
        MainActivity main = pickSeries(false);
        TestOmrMainActivity sheet = startSheet(openMockTestPdf(main, 3));
        mark(sheet, 1, R.id.omr_option_b);
        mark(sheet, 2, R.id.omr_option_a);
        // The confirmation's message reports 2 answered and 3 unanswered before any choice is
        // made. Negative closes it without handing the sheet in.
        AlertDialog confirm = submit(sheet, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Answered: 2 · Unanswered: 3", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        // A wait that always succeeds, used so that pending work runs before the count is read.
        waitFor(() -> true);
        assertEquals(4, server.kept("omr_attempts").size());

        submit(sheet, DialogInterface.BUTTON_POSITIVE);
        TestOmrResultActivity result = next(sheet, TestOmrResultActivity.class);
        assertEquals(List.of("Attempt 1 · " + MINI), resultRows(result));
        // The two marks score as 1 correct and 1 wrong, with 3 skipped, and the row reports "Marks
        // 0.75 / 5".
        assertTrue(text(result, R.id.row_subtitle).startsWith("Marks 0.75 / 5 · Correct 1 · Wrong 1 · Skipped 3"));
        // After a submission, the list's main action reads "Reattempt".
        assertEquals("Reattempt", rowButton(openMockTestPdf(main, 3), MINI, R.id.row_action).getText().toString());
    }

    @Test
    public void aBlankReattemptScoresNothingAndThenTheAttemptsAreUsedUp() throws IOException {
        // Seeds one earlier attempt of test "6303" for user "1".
        restartServerWith(seed -> seed.getAsJsonArray("omr_attempts").add(JsonParser.parseString(
                "{\"id\": \"7005\", \"user_id\": \"1\", \"test_id\": \"6303\", \"attempt_no\": \"1\", \"marks\": \"3\", \"total_marks\": \"5\"}")));
        // Marks the shared OMR model as completed, so the reattempt's sheet opens blank ("0 of 5
        // answered") instead of restoring earlier marks.
        new TestOmrViewModel().setTestOMRModel(new Gson().fromJson("{\"test_id\": \"6303\", \"title\": \"" + MINI + "\", \"completed\": true}", TestOmrModel.class));
        MainActivity main = pickSeries(false);
        TestOmrMainActivity sheet = startSheet(openMockTestPdf(main, 3));
        assertEquals("0 of 5 answered", text(sheet, R.id.omr_answered));
        submit(sheet, DialogInterface.BUTTON_POSITIVE);
        TestOmrResultActivity result = next(sheet, TestOmrResultActivity.class);
        assertEquals(List.of("Attempt 1 · " + MINI, "Attempt 2 · " + MINI), resultRows(result));
        // The second attempt, submitted with nothing marked, scores 0 and counts all 5 questions
        // as skipped.
        assertTrue(((TextView) ((RecyclerView) result.findViewById(R.id.omr_attempt_list)).getChildAt(1).findViewById(R.id.row_subtitle)).getText().toString()
                .startsWith("Marks 0 / 5 · Correct 0 · Wrong 0 · Skipped 5"));

        // With two attempts on the server, the action now shows the used-up dialog with its OK
        // button.
        rowButton(openMockTestPdf(main, 3), MINI, R.id.row_action).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ok_button) != null);
    }

    @Test
    public void aStartTheServerRefusesShowsItsMessageAndOpensNoSheet() throws IOException {
        RecyclerView clerk = openMockTestPdf(pickSeries(false), 3);
        rowButton(clerk, MINI, R.id.row_action).performClick();
        TestOmrInstructionsActivity instructions = next((Activity) clerk.getContext(), TestOmrInstructionsActivity.class);
        // Meanwhile the attempts were used up elsewhere.
        restartServerWith(seed -> {
            for (String no : new String[]{"1", "2"}) {
                seed.getAsJsonArray("omr_attempts").add(JsonParser.parseString("{\"id\": \"70" + no + "\", \"user_id\": \"1\", \"test_id\": \"6303\", \"attempt_no\": \"" + no + "\"}"));
            }
        });
        instructions.findViewById(R.id.omr_start_button).performClick();
        waitForToast("You have used all the attempts of this test");
        assertNull(shadowOf(instructions).getNextStartedActivity());
        TestOmrViewModel omr = new TestOmrViewModel();
        // After the refused start, the selected test is not added to the view model's list of OMR
        // tests.
        assertFalse(omr.isTestOmrPresentInList(omr.getSelectedTestPdfModel()));
    }

    @Test
    public void aSheetTheServerDoesNotTakeKeepsItsMarks() throws IOException {
        TestOmrMainActivity sheet = startSheet(openMockTestPdf(pickSeries(false), 3));
        mark(sheet, 4, R.id.omr_option_d);
        // Removes the fifth entry of the seeded test_pdfs before submitting, and the server then
        // does not take the sheet.
        restartServerWith(seed -> seed.getAsJsonArray("test_pdfs").remove(4));
        submit(sheet, DialogInterface.BUTTON_POSITIVE);
        waitForToast("The sheet could not be handed in; your marks are kept");
        assertFalse(sheet.isFinishing());
        TestOmrModel kept = new TestOmrViewModel().getTestOMRModel();
        assertFalse(kept.getCompleted());
        // The sheet stays open and the shared model keeps one answer per row, indexed from 0. The
        // D marked on row 4 sits at index 3, and the model stays not completed.
        assertEquals(List.of("", "", "", "D", ""), kept.getAnswers());
    }

    @Test
    public void withoutASeriesPickedTheMenuSaysToPickOne() {
        // No series is picked first, so the PDF screen opens and shows a toast telling the user to
        // pick one.
        signIn("1");
        MainActivity main = startMain();
        waitFor(() -> main.findViewById(R.id.gridlist) != null);
        main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_mock_test_pdf));
        next(main, MockTestPDFActivity.class);
        waitForToast("Pick a test series first");
    }
}
