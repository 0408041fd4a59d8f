/*
 * Takes tests from course 101's test series from start to end: opening a test row, choosing
 * options, moving by question and by section, clearing, and submitting through the confirmation
 * dialog to a result screen built from the intent that was started. Navigation to the course and
 * its tests comes from the static helpers of CourseTestSeriesTest. The Clerk English test has four
 * questions, two Grammar and then two Vocabulary. From the two scored runs, option 2 is right for
 * question 1, option 3 is right for question 2 and option 1 is wrong for question 2. Answers
 * survive leaving a test and rebuilding its screen, and once a test is submitted its row opens the
 * result instead.
 */
package com.tornevo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.NewTestTitleActivity;
import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.activity.TestResultActivity;
import com.tornevo.core.activity.TestSectionActivity;
import com.tornevo.core.activity.TestSeriesSubjectActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * A test taken from a course's test series: answered, walked by question and by section and
 * submitted for the score the server gives; left halfway and resumed; once submitted, opened to
 * its result; and a test that picks its sections first.
 */
public class TestTakingTest extends AppTest {

    /** Taps the test's row in a tests' list and starts the screen it opens. */
    private static <A extends Activity> A openTest(Activity tests, String title, Class<A> screen) {
        // The intent is read with no wait, so the row's tap must start the screen at once; the
        // class check catches a row that opens another screen, such as the result of a submitted
        // test.
        RecyclerView list = CourseTestSeriesTest.tests(tests);
        list.getChildAt(rowTitles(list).indexOf(title)).performClick();
        Intent intent = shadowOf(tests).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** Taps the shown question's option numbered n (from 1). */
    private static void choose(TestActivity test, int n) {
        RecyclerView options = test.findViewById(R.id.test_options_list);
        // rowTitles is called with its result unused, before the option's child is taken; n counts
        // from 1, so option 2 is child 1.
        rowTitles(options);
        options.getChildAt(n - 1).performClick();
    }

    /** The line under each option of the shown question: "Your answer" under the chosen one. */
    private static List<String> marks(TestActivity test) {
        RecyclerView options = test.findViewById(R.id.test_options_list);
        rowTitles(options);
        List<String> marks = new ArrayList<>();
        // Collects the subtitle of each option child in order; an empty string marks an option
        // that is not chosen.
        for (int i = 0; i < options.getChildCount(); i++) marks.add(((TextView) options.getChildAt(i).findViewById(R.id.row_subtitle)).getText().toString());
        return marks;
    }

    /** Submits from the shown question and confirms; gives the counts the confirmation gave. */
    private static String submit(TestActivity test) {
        tap(test, R.id.test_submit_button);
        // Takes the latest dialog as the confirmation and reads its message before the positive
        // button, which submits the test, is clicked.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String counts = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return counts;
    }

    /** The result the submitted test opens, once its score shows. */
    private static TestResultActivity result(TestActivity test) {
        waitFor(() -> shadowOf(test).peekNextStartedActivity() != null);
        TestResultActivity result = Robolectric.buildActivity(TestResultActivity.class, shadowOf(test).getNextStartedActivity()).setup().get();
        // The result screen is returned only after its score text exists and is not empty.
        waitFor(() -> result.findViewById(R.id.score_text) != null && !text(result, R.id.score_text).isEmpty());
        return result;
    }

    private static TestActivity clerkEnglish(NewTestTitleActivity tests) {
        TestActivity test = openTest(tests, "Clerk English Sectional 1", TestActivity.class);
        // Callers start from the first question, Question 1 of 4 in Grammar.
        waitFor(() -> text(test, R.id.test_question_number).equals("Question 1 of 4 · Grammar"));
        return test;
    }

    @Test
    public void aTestIsAnsweredWalkedAndSubmittedForTheServersScore() {
        TestActivity test = clerkEnglish(CourseTestSeriesTest.openTests("101", "SBI Clerk Sectionals"));
        choose(test, 2);
        // Moves the main looper's clock on by 40 seconds while question 1 is shown; the result
        // later reports this as a total time of 40 sec.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
        tap(test, R.id.test_next_button);
        assertEquals("Question 2 of 4 · Grammar", text(test, R.id.test_question_number));
        // Question 2 is the last of Grammar, and the section submit button is shown there.
        assertEquals(View.VISIBLE, test.findViewById(R.id.test_submit_section_button).getVisibility());
        choose(test, 1);
        // Next section jumps from Grammar to question 3, the first Vocabulary question.
        tap(test, R.id.test_next_section_button);
        assertEquals("Question 3 of 4 · Vocabulary", text(test, R.id.test_question_number));
        tap(test, R.id.test_previous_section_button);
        // Previous section goes back to question 1, not 2: the mark is on option 2, the choice
        // made on question 1, while question 2 got option 1.
        assertEquals(List.of("", "Your answer", "", ""), marks(test));
        tap(test, R.id.test_next_section_button);
        tap(test, R.id.test_next_button);
        assertEquals("Question 4 of 4 · Vocabulary", text(test, R.id.test_question_number));
        choose(test, 2);
        // Clear takes back the choice just made on question 4, so it counts as unanswered.
        tap(test, R.id.test_clear_button);
        assertEquals(List.of("", "", "", ""), marks(test));

        // Questions 1 and 2 are answered, 3 is never answered and 4 is cleared, giving 2 answered
        // and 2 unanswered. Question 1 is right and question 2 wrong, so the result is 1 correct,
        // 1 incorrect, 2 unattempted and 1.0 out of 4.
        assertEquals("Answered: 2 · Unanswered: 2", submit(test));
        TestResultActivity result = result(test);
        assertEquals("1.0/4", text(result, R.id.score_text));
        assertEquals("1", text(result, R.id.correct_count));
        assertEquals("1", text(result, R.id.incorrect_count));
        assertEquals("2", text(result, R.id.unattempted_count));
        assertEquals("40 sec", text(result, R.id.total_time));

        // A new start screen's My Attempts list must then include the submitted test.
        MainActivity main = startMain();
        waitFor(() -> main.findViewById(R.id.gridlist) != null);
        main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_my_attempts));
        waitFor(() -> main.findViewById(R.id.my_attempts_list) != null && rowTitles(main.findViewById(R.id.my_attempts_list)).contains("Clerk English Sectional 1"));
    }

    @Test
    public void aTestLeftHalfwayResumesWithItsAnswersAndOnceSubmittedOpensItsResult() {
        NewTestTitleActivity tests = CourseTestSeriesTest.openTests("101", "SBI Clerk Sectionals");
        TestActivity test = clerkEnglish(tests);
        choose(test, 2);
        tap(test, R.id.test_next_button);
        choose(test, 3);

        // Opening the same row again, with no submit in between, starts at question 1 with the
        // earlier choices restored.
        TestActivity again = openTest(tests, "Clerk English Sectional 1", TestActivity.class);
        assertEquals("Question 1 of 4 · Grammar", text(again, R.id.test_question_number));
        assertEquals(List.of("", "Your answer", "", ""), marks(again));
        tap(again, R.id.test_next_button);
        assertEquals(List.of("", "", "Your answer", ""), marks(again));
        // Walks on to question 4 so that the submit happens from the last question.
        tap(again, R.id.test_next_section_button);
        tap(again, R.id.test_next_button);
        submit(again);
        // Option 2 on question 1 and option 3 on question 2 are both right, which gives 2.0 out of
        // 4.
        assertEquals("2.0/4", text(result(again), R.id.score_text));

        // Once the test is submitted, the same row opens TestResultActivity showing the kept
        // score.
        TestResultActivity kept = openTest(tests, "Clerk English Sectional 1", TestResultActivity.class);
        waitFor(() -> kept.findViewById(R.id.score_text) != null && text(kept, R.id.score_text).equals("2.0/4"));
    }

    @Test
    public void aTestScreenMadeAgainKeepsItsAnswers() {
        TestActivity test = clerkEnglish(CourseTestSeriesTest.openTests("101", "SBI Clerk Sectionals"));
        choose(test, 2);
        // A second TestActivity built from the first one's intent still shows option 2 chosen on
        // question 1.
        TestActivity again = Robolectric.buildActivity(TestActivity.class, test.getIntent()).setup().get();
        assertEquals(List.of("", "Your answer", "", ""), marks(again));
    }

    @Test
    public void aTestSubmittedWithNothingAnsweredScoresZero() {
        TestActivity test = clerkEnglish(CourseTestSeriesTest.openTests("101", "SBI Clerk Sectionals"));
        // Walks to question 4 without answering anything; all four questions count as unanswered,
        // for 0.0 out of 4.
        tap(test, R.id.test_next_section_button);
        tap(test, R.id.test_next_button);
        assertEquals("Answered: 0 · Unanswered: 4", submit(test));
        TestResultActivity result = result(test);
        assertEquals("0.0/4", text(result, R.id.score_text));
        assertEquals("4", text(result, R.id.unattempted_count));
    }

    @Test
    public void theSectionPickerRefusesAThirdSectionAndTheTestHoldsThePickedOnly() {
        // Builds the subjects screen from the intent that tapping IBPS PO Mock Tests returns, then
        // taps its second row to reach the tests that include the reasoning sectional.
        TestSeriesSubjectActivity subjects = Robolectric.buildActivity(TestSeriesSubjectActivity.class,
                CourseTestSeriesTest.tap(CourseTestSeriesTest.openCourse("101"), "IBPS PO Mock Tests")).setup().get();
        CourseTestSeriesTest.tests(subjects).getChildAt(1).performClick();
        NewTestTitleActivity reasoning = Robolectric.buildActivity(NewTestTitleActivity.class, shadowOf(subjects).getNextStartedActivity()).setup().get();
        TestSectionActivity picker = openTest(reasoning, "Reasoning Sectional Test 1", TestSectionActivity.class);
        RecyclerView sections = picker.findViewById(R.id.test_sections_list);
        waitFor(() -> rowTitles(sections).size() == 3);
        assertEquals(List.of("Puzzles", "Coding-Decoding", "Series"), rowTitles(sections));
        // Next stays disabled while no section is picked.
        assertFalse(picker.findViewById(R.id.test_sections_next_button).isEnabled());
        sections.getChildAt(0).performClick();
        // rowTitles is called between taps with its result unused, before the next child is taken.
        rowTitles(sections);
        sections.getChildAt(2).performClick();
        rowTitles(sections);
        // Puzzles and Series are already picked, so Coding-Decoding as a third is refused with a
        // toast, and those two stay picked.
        sections.getChildAt(1).performClick();
        waitForToast("You can pick at most 2 sections");

        tap(picker, R.id.test_sections_next_button);
        TestActivity test = Robolectric.buildActivity(TestActivity.class, shadowOf(picker).getNextStartedActivity()).setup().get();
        // The test holds only the two picked sections: Puzzles has question 1 and Series starts at
        // question 2, so the total is 3.
        assertEquals("Question 1 of 3 · Puzzles", text(test, R.id.test_question_number));
        tap(test, R.id.test_next_section_button);
        assertEquals("Question 2 of 3 · Series", text(test, R.id.test_question_number));
        tap(test, R.id.test_next_button);
        // None of the 3 questions is answered, which gives 0.0 out of 3.
        assertEquals("Answered: 0 · Unanswered: 3", submit(test));
        assertEquals("0.0/3", text(result(test), R.id.score_text));
    }
}
