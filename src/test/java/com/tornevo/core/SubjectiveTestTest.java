/*
 * Every test reaches the subjective tests list through openSubjectiveTests, which stores a
 * selected series, runs the series screen until it writes the TEST_SUBJECTIVE preference, then
 * opens the list from the main menu. Rows are tapped through open, which takes the intent the
 * list's host activity started, checks that it targets NewTestSubjectiveActivity and builds that
 * activity by hand. Assertions read titles and subtitles from the laid-out rows, and the upload
 * test also downloads the kept sheet from the link the view model reports to compare its bytes.
 */
package com.tornevo.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.NewTestSubjectiveActivity;
import com.tornevo.core.activity.SubjectiveTopScorerActivity;
import com.tornevo.core.activity.TestSeriesActivity;
import com.tornevo.core.viewmodel.TestSubjectiveViewModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Subjective tests: a test series opened, the menu's Subjective Tests lists its subjective tests
 * with the user's attempts; an answer sheet picked and handed in is kept by the server and listed
 * back (its marks not out yet say so); Marks opens the checked result the server holds for that
 * user. An ended test and a submit without a file are refused with the app's messages.
 */
public class SubjectiveTestTest extends AppTest {
    /**
     * Stored as the selected series before each opening of the list; its title matches the title
     * extra the series screen is started with.
     */
    private static final String CLERK_SERIES = "{\"id\": \"303\", \"title\": \"SBI Clerk Sectionals\", \"price\": \"0\", \"offer_price\": \"0\", \"is_paid\": \"1\"}";

    /** Opens the series as the app does (its tests' screen), then the menu's Subjective Tests. */
    private static RecyclerView openSubjectiveTests() {
        // TEST_SUBJECTIVE is removed first so the wait below can only succeed on a value written
        // by this run of the series screen, not one left from an earlier call.
        prefs().edit().putString("SELECTED_TEST_SERIES", CLERK_SERIES).remove("TEST_SUBJECTIVE").apply();
        Robolectric.buildActivity(TestSeriesActivity.class, new Intent().putExtra("title", "SBI Clerk Sectionals").putExtra("series_tests", true)).setup();
        waitFor(() -> prefs().getString("TEST_SUBJECTIVE", null) != null);
        MainActivity main = startMain();
        // Also waits for the configuration preference, so the list opens with the server
        // configuration already stored.
        waitFor(() -> main.findViewById(R.id.gridlist) != null && prefs().contains("configuration"));
        main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_subjective_tests));
        waitFor(() -> main.findViewById(R.id.subjective_recycler) != null);
        RecyclerView list = main.findViewById(R.id.subjective_recycler);
        // The list fills after the server answers, so the adapter is polled until it has a first
        // item.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        rowTitles(list);
        return list;
    }

    private static List<String> subtitles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.row_subtitle)).getText().toString());
        }
        return out;
    }

    /** Taps the row's view (the row itself, or a button in it) and opens the screen it starts. */
    private static Activity open(RecyclerView list, String title, int viewId) {
        View row = list.getChildAt(rowTitles(list).indexOf(title));
        (viewId == 0 ? row : row.findViewById(viewId)).performClick();
        Activity host = (Activity) list.getContext();
        // peekNextStartedActivity does not consume the intent, so the getNextStartedActivity call
        // after it still returns the same one.
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        // Both a row tap and the marks button must start NewTestSubjectiveActivity, which is then
        // built from that intent.
        assertEquals(NewTestSubjectiveActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(NewTestSubjectiveActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theSeriesListsItsSubjectiveTestsWithTheUsersAttempts() {
        RecyclerView list = openSubjectiveTests();
        assertEquals(List.of("Clerk Descriptive Paper 1", "Clerk Letter Writing", "Clerk Essay Writing"), rowTitles(list));
        // Each subtitle pairs the attempt's state with marks: a checked attempt shows obtained
        // over total (17 / 25), an unattempted test only its total.
        assertEquals(List.of("Checked · 17 / 25 marks", "Not attempted · 20 marks", "Not attempted · 30 marks"), subtitles(list));
    }

    @Test
    public void anAnswerSheetHandedInIsKeptAndListedBack() throws Exception {
        Activity upload = open(openSubjectiveTests(), "Clerk Letter Writing", 0);
        waitFor(() -> upload.findViewById(R.id.choose_file_button) != null);
        upload.findViewById(R.id.choose_file_button).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(upload).getNextStartedActivityForResult();
        // A temporary file with known bytes is returned as the picker's result, so the uploaded
        // content can be compared afterward.
        File sheet = File.createTempFile("answer-sheet", ".pdf");
        Files.write(sheet.toPath(), "%PDF-1.4 answers".getBytes());
        shadowOf(upload).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(sheet)));
        // Once the picker result arrives, the picked file's name is shown.
        assertEquals(sheet.getName(), text(upload, R.id.file_name));
        ((EditText) upload.findViewById(R.id.remark)).setText("Both letters attempted");
        upload.findViewById(R.id.submit_button).performClick();
        // The submitted layout turning visible marks that the upload was accepted.
        waitFor(() -> upload.findViewById(R.id.submitted_layout) != null && upload.findViewById(R.id.submitted_layout).getVisibility() == View.VISIBLE);
        // The response PDF link read from the view model is opened directly, and its bytes must
        // equal the file picked above.
        String link = new TestSubjectiveViewModel().getTestSubjectiveResult().getResponsePdfLink();
        try (java.io.InputStream kept = new java.net.URL(link).openStream()) {
            assertEquals("%PDF-1.4 answers", new String(kept.readAllBytes()));
        }

        // After the upload, the Letter Writing row, second in the order asserted in the first
        // test, reads as uploaded but unchecked, and its marks button is refused with a toast.
        RecyclerView list = openSubjectiveTests();
        assertEquals("Answer sheet uploaded · not checked yet", subtitles(list).get(1));
        list.getChildAt(1).findViewById(R.id.row_action).performClick();
        waitForToast("Result not generated yet!");
    }

    @Test
    public void marksShowTheCheckedResultTheServerHoldsForTheUser() {
        Activity result = open(openSubjectiveTests(), "Clerk Descriptive Paper 1", R.id.row_action);
        waitFor(() -> result.findViewById(R.id.marks_obtained) != null);
        assertEquals("17", text(result, R.id.marks_obtained));
        assertEquals("25", text(result, R.id.total_marks));
        assertEquals("5/9", text(result, R.id.rank));

        // Signing in as user 2 and reopening the same test must show that user's own marks and a
        // rank out of the same nine.
        signIn("2");
        Activity other = open(openSubjectiveTests(), "Clerk Descriptive Paper 1", R.id.row_action);
        waitFor(() -> other.findViewById(R.id.marks_obtained) != null);
        assertEquals("22", text(other, R.id.marks_obtained));
        assertEquals("1/9", text(other, R.id.rank));
    }

    @Test
    public void anEndedTestRefusesAnUploadAndASubmitNeedsAFile() {
        // Essay Writing is the test whose hand-in time is over, so choosing a file is refused with
        // a toast.
        Activity ended = open(openSubjectiveTests(), "Clerk Essay Writing", 0);
        waitFor(() -> ended.findViewById(R.id.choose_file_button) != null);
        ended.findViewById(R.id.choose_file_button).performClick();
        waitForToast("The time to hand in answers for this test is over");

        Activity open = open(openSubjectiveTests(), "Clerk Letter Writing", 0);
        waitFor(() -> open.findViewById(R.id.submit_button) != null);
        // Letter Writing is still open, but submitting with no file picked is refused.
        open.findViewById(R.id.submit_button).performClick();
        waitForToast("Please choose your answer sheet first");
    }

    @Test
    public void topScorersRankATestsCheckedAttemptsAndATestWithoutAnySaysSo() throws Exception {
        // Turns on the top scorers flag in the seeded configuration before the result screen
        // opens.
        restartServerWith(seed -> seed.getAsJsonObject("configuration").getAsJsonObject("test").addProperty("SHOW_SUBJECTIVE_TOP_SCORERS", "1"));
        Activity result = open(openSubjectiveTests(), "Clerk Descriptive Paper 1", R.id.row_action);
        waitFor(() -> result.findViewById(R.id.top_scorers) != null && result.findViewById(R.id.top_scorers).getVisibility() == View.VISIBLE);
        result.findViewById(R.id.top_scorers).performClick();
        Intent intent = shadowOf(result).getNextStartedActivity();
        // The scorer screen gets the id extra that its list below is loaded for.
        assertEquals("9301", intent.getStringExtra("id"));
        SubjectiveTopScorerActivity scorers = Robolectric.buildActivity(SubjectiveTopScorerActivity.class, intent).setup().get();
        RecyclerView list = scorers.findViewById(R.id.top_scorers_list);
        waitFor(() -> list.getAdapter() != null);
        // The two checked attempts are listed highest score first: 22 above 17.
        assertEquals(List.of("Ravi Kumar", "Asha Verma"), rowTitles(list));
        assertEquals(List.of("Score 22", "Score 17"), subtitles(list));

        // Another id, for which the server holds no checked attempt, shows the empty view instead.
        SubjectiveTopScorerActivity none = Robolectric.buildActivity(SubjectiveTopScorerActivity.class, new Intent().putExtra("id", "9302")).setup().get();
        waitFor(() -> none.findViewById(R.id.top_scorers_empty).getVisibility() == View.VISIBLE);
    }
}
