/*
 * Follows a finished attempt from the My Attempts menu into its result screen and its incorrect
 * questions' list. It then opens a question's solution in the same window and checks the chosen
 * answer, the right answer and the share of users who got it right. The save button's state is
 * read back through the menu's Saved Questions entry, which opens a separate screen. No test here
 * signs in or takes a test first.
 */
package com.tornevo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.SavedTestActivity;
import com.tornevo.core.activity.TestResultActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * An attempt's solutions, opened from My Attempts through its overview: each question with the
 * chosen and the right answer, and a question saved there listed in the saved questions.
 */
public class TestSolutionsTest extends AppTest {

    /** My Attempts -> the attempt -> its overview -> the incorrect questions' list. */
    private static RecyclerView openIncorrectQuestions(MainActivity main, String title) {
        waitFor(() -> main.findViewById(R.id.gridlist) != null);
        main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_my_attempts));
        waitFor(() -> main.findViewById(R.id.my_attempts_list) != null);
        RecyclerView attempts = main.findViewById(R.id.my_attempts_list);
        waitFor(() -> rowTitles(attempts).contains(title));
        attempts.getChildAt(rowTitles(attempts).indexOf(title)).performClick();
        // The intent is taken straight after the click, with no wait, so the attempt row must
        // start the result screen during performClick itself.
        Intent intent = shadowOf(main).getNextStartedActivity();
        TestResultActivity result = Robolectric.buildActivity(TestResultActivity.class, intent).setup().get();
        waitFor(() -> result.findViewById(R.id.incorrect_card) != null);
        result.findViewById(R.id.incorrect_card).performClick();
        // Tapping the incorrect card fills the list; the helper returns only once the list exists
        // and holds at least one row.
        waitFor(() -> result.findViewById(R.id.recyclerView) != null && !rowTitles(result.findViewById(R.id.recyclerView)).isEmpty());
        return result.findViewById(R.id.recyclerView);
    }

    private static List<String> subtitles(RecyclerView list) {
        // rowTitles is called with its result unused, before the children are read one by one.
        rowTitles(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // getChildCount counts only the rows laid out as children, so the subtitles follow
            // child order and cover those rows alone.
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.row_subtitle)).getText().toString());
        }
        return out;
    }

    @Test
    public void theSolutionsShowTheChosenAndTheRightAnswer() {
        RecyclerView questions = openIncorrectQuestions(startMain(), "SSC CGL Mock Test 1");
        // Only question 2 of the attempt was answered wrongly, so the list has a single row: 40
        // chosen against the right 42.
        assertEquals(Arrays.asList("2. 7 x 6 = ?"), rowTitles(questions));
        assertEquals(Arrays.asList("Your answer: 40 · Right answer: 42"), subtitles(questions));
        questions.getChildAt(0).performClick();
        // The solution opens without a new activity, so its views are looked up from the list's
        // root view.
        View solution = questions.getRootView();
        waitFor(() -> solution.findViewById(R.id.options_list) != null);
        RecyclerView options = solution.findViewById(R.id.options_list);
        assertEquals(Arrays.asList("1. 36", "2. 40", "3. 42", "4. 48"), rowTitles(options));
        // The "got it right" share is the part being waited on; option indexes 1 and 2 are the
        // chosen 40 and the right 42.
        waitFor(() -> subtitles(options).get(2).contains("got it right"));
        assertEquals("Your answer", subtitles(options).get(1));
        assertEquals("Right answer · 50% got it right", subtitles(options).get(2));
        assertEquals("Question 2", ((TextView) solution.findViewById(R.id.question_number)).getText().toString());
    }

    @Test
    public void aQuestionSavedFromTheSolutionsIsInTheSavedQuestions() {
        MainActivity main = startMain();
        RecyclerView questions = openIncorrectQuestions(main, "SSC CGL Mock Test 1");
        questions.getChildAt(0).performClick();
        View root = questions.getRootView();
        waitFor(() -> root.findViewById(R.id.saveButton) != null);
        TextView save = root.findViewById(R.id.saveButton);
        assertEquals("Save", save.getText().toString());
        save.performClick();
        waitFor(() -> "Saved".equals(save.getText().toString()));

        main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_saved_questions));
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        SavedTestActivity saved = Robolectric.buildActivity(SavedTestActivity.class, intent).setup().get();
        // The saved list holds just this one question, shown under its series and test.
        assertEquals("1 of 1 - ", ((TextView) saved.findViewById(R.id.total_questions_count_tv)).getText().toString());
        assertEquals("IBPS PO Mock Tests > SSC CGL Mock Test 1", ((TextView) saved.findViewById(R.id.total_title_tv)).getText().toString());
        RecyclerView options = saved.findViewById(R.id.test_attempt_recyclerView);
        assertEquals(Arrays.asList("1. 36", "2. 40", "3. 42", "4. 48"), rowTitles(options));
    }

    @Test
    public void savingASavedQuestionAgainTakesItOut() {
        MainActivity main = startMain();
        RecyclerView questions = openIncorrectQuestions(main, "SSC CGL Mock Test 1");
        questions.getChildAt(0).performClick();
        View root = questions.getRootView();
        waitFor(() -> root.findViewById(R.id.saveButton) != null);
        TextView save = root.findViewById(R.id.saveButton);
        save.performClick();
        waitFor(() -> "Saved".equals(save.getText().toString()));
        save.performClick();
        waitFor(() -> "Save".equals(save.getText().toString()));
        // Notes the wall-clock time so that at least 500 ms pass after the button shows Save
        // again, before the saved questions are asked for.
        long sent = System.currentTimeMillis();
        waitFor(() -> System.currentTimeMillis() - sent > 500);
        main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_saved_questions));
        waitForToast("No saved questions yet");
        // With nothing saved, the menu entry shows a toast instead of a screen, so no start is
        // queued.
        assertTrue(shadowOf(main).peekNextStartedActivity() == null);
    }
}
