/*
 * Drives the quiz screens end to end under Robolectric. Helpers open the daily quiz from the new
 * home's quiz row, find an exam tab's list by its page title and open a quiz row. Others wait on
 * the question label, submit through the confirmation dialog and read the result fragment's lines
 * back as one string. Each daily-quiz test chains these in that order, because a tab's list exists
 * only after the daily quiz activity has been built from the intent the home recorded. The
 * course-quiz tests write SELECTED_COURSE before startMain and go through the menu instead.
 */
package com.tornevo.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tornevo.core.activity.DailyQuizActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.QuizActivity;
import com.tornevo.core.adapter.ViewPagerAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;

/**
 * The quizzes: the daily quiz's exam tabs from the new home, a quiz answered and scored by the
 * server, and a course's quizzes from the menu.
 */
public class QuizTest extends AppTest {

    /** The new home's quiz row opens the daily quizzes, a tab per exam after "Latest". */
    private static DailyQuizActivity openDailyQuiz() {
        MainActivity main = startMain();
        // Waiting for the stored "configuration" as well as the grid keeps the menu switch from
        // running before the main screen has finished its first load.
        waitFor(() -> main.findViewById(R.id.gridlist) != null && prefs().contains("configuration"));
        main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_new_ui_home));
        waitFor(() -> main.findViewById(R.id.quiz_list) != null);
        RecyclerView home = main.findViewById(R.id.quiz_list);
        waitFor(() -> home.getAdapter() != null && home.getAdapter().getItemCount() > 0);
        // The returned titles are dropped; the call is made for its effect on the list before
        // getChildAt(0) reads the first row.
        rowTitles(home);
        home.getChildAt(0).performClick();
        // Robolectric only records the started intent; peek leaves it queued so the get on the
        // next line can take it.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(DailyQuizActivity.class.getName(), intent.getComponent().getClassName());
        // The daily quiz is built from that recorded intent, so it receives whatever extras the
        // home row put in it.
        DailyQuizActivity quiz = Robolectric.buildActivity(DailyQuizActivity.class, intent).setup().get();
        ViewPager pager = quiz.findViewById(R.id.category_view_pager);
        // tab() casts the pager's adapter, so the adapter must exist before any tab is looked up.
        waitFor(() -> pager.getAdapter() != null);
        return quiz;
    }

    /**
     * Returns the quiz list of the page whose title matches, once it has rows. contentEquals
     * compares the characters of the CharSequence title, so a styled title still matches a plain
     * string. Page i is fragments.get(i), and its view exists only after the pager creates it,
     * hence the wait. A title on no page ends in an AssertionError naming it.
     */
    private static RecyclerView tab(DailyQuizActivity activity, String title) {
        ViewPagerAdapter adapter = (ViewPagerAdapter) ((ViewPager) activity.findViewById(R.id.category_view_pager)).getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (title.contentEquals(adapter.getPageTitle(i))) {
                Fragment page = adapter.fragments.get(i);
                waitFor(() -> page.getView() != null);
                RecyclerView list = page.getView().findViewById(R.id.quiz_list);
                waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
                return list;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    /**
     * Clicks the row for the title, taking row position as child index, so the list must not be
     * scrolled. A title not in the list gives index -1, getChildAt returns null and the click
     * throws a NullPointerException.
     */
    private static void open(RecyclerView list, String quiz) {
        List<String> titles = rowTitles(list);
        list.getChildAt(titles.indexOf(quiz)).performClick();
    }

    private static void waitForQuestion(android.app.Activity activity, int number) {
        waitFor(() -> {
            TextView label = activity.findViewById(R.id.question_number);
            // The label must read exactly "Question N / ": for number 2 only "Question 2 / "
            // matches. A label not yet inflated keeps the condition false instead of throwing.
            return label != null && label.getText().toString().equals("Question " + number + " / ");
        });
    }

    private static void submit(android.app.Activity activity) {
        activity.findViewById(R.id.submit_button).performClick();
        // Submitting asks for confirmation: the latest AlertDialog is the one the submit click
        // opened, and its positive button sends the answers.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Reads the result screen as text. Every child of the QuizOverviewFragment view must be a
     * TextView, and each line gets a trailing newline, which is why the expected strings end in
     * '\n' too. The fragment and its view are both awaited because a fragment is found by tag
     * before its view is created.
     */
    private static String result(androidx.fragment.app.FragmentActivity activity) {
        StringBuilder out = new StringBuilder();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("QuizOverviewFragment") != null
                && activity.getSupportFragmentManager().findFragmentByTag("QuizOverviewFragment").getView() != null);
        android.view.ViewGroup root = (android.view.ViewGroup) activity.getSupportFragmentManager()
                .findFragmentByTag("QuizOverviewFragment").getView();
        for (int i = 0; i < root.getChildCount(); i++) {
            out.append(((TextView) root.getChildAt(i)).getText()).append('\n');
        }
        return out.toString();
    }

    @Test
    public void twoExamTabsListTwoDifferentSetsOfQuizzes() {
        DailyQuizActivity quiz = openDailyQuiz();
        // The two tabs hold different lists: two quizzes in the order shown for Banking, one for
        // SSC.
        assertEquals(Arrays.asList("Daily Banking Quiz 2", "Daily Banking Quiz 1"), rowTitles(tab(quiz, "Banking")));
        assertEquals(List.of("Daily SSC GK Quiz"), rowTitles(tab(quiz, "SSC")));
    }

    @Test
    public void aQuizWithOneRightAndOneWrongAnswerScoresOne() {
        DailyQuizActivity quiz = openDailyQuiz();
        open(tab(quiz, "Banking"), "Daily Banking Quiz 1");
        waitForQuestion(quiz, 1);
        quiz.findViewById(R.id.option_layout_1).performClick();
        // Idling the main looper runs the tasks the option click queued before Next is pressed.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        quiz.findViewById(R.id.next_button).performClick();
        waitForQuestion(quiz, 2);
        quiz.findViewById(R.id.option_layout_1).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        submit(quiz);
        // Option 1 on both questions gives one right and one wrong: score 1 of 2, none
        // unattempted.
        assertEquals("Daily Banking Quiz 1\nScore: 1 / 2\nCorrect: 1\nWrong: 1\nUnattempted: 0\n", result(quiz));
    }

    @Test
    public void submittingWithNoAnswerChosenScoresNothing() {
        DailyQuizActivity quiz = openDailyQuiz();
        open(tab(quiz, "SSC"), "Daily SSC GK Quiz");
        waitForQuestion(quiz, 1);
        // Nothing chosen on either question, so both count as unattempted and the score is 0 of 2.
        submit(quiz);
        assertEquals("Daily SSC GK Quiz\nScore: 0 / 2\nCorrect: 0\nWrong: 0\nUnattempted: 2\n", result(quiz));
    }

    @Test
    public void aCoursesQuizzesAreThatCoursesOnly() {
        // The selected course is written before startMain, so it is in place when the main screen
        // starts and the menu lists that course's quizzes only.
        prefs().edit().putString("SELECTED_COURSE", "{\"id\": \"101\", \"is_paid\": \"1\"}").apply();
        MainActivity main = startMain();
        waitFor(() -> main.findViewById(R.id.gridlist) != null);
        main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_course_quizzes));
        waitFor(() -> main.findViewById(R.id.list) != null);
        RecyclerView list = main.findViewById(R.id.list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(List.of("IBPS PO Quant Quiz"), rowTitles(list));

        list.getChildAt(0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // A course quiz opens QuizActivity, not the daily quiz screen.
        assertEquals(QuizActivity.class.getName(), intent.getComponent().getClassName());
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class, intent).setup().get();
        waitForQuestion(quiz, 1);
        assertEquals("Banking", ((TextView) quiz.findViewById(R.id.quiz_title)).getText().toString());
    }

    @Test
    public void whenTheTimeIsUpTheEndDialogSubmitsTheAnswersGiven() {
        DailyQuizActivity quiz = openDailyQuiz();
        open(tab(quiz, "Banking"), "Daily Banking Quiz 1");
        waitForQuestion(quiz, 1);
        quiz.findViewById(R.id.option_layout_1).performClick();
        // Advancing the main looper's clock by 11 seconds lets the quiz timer run out after only
        // question 1 is answered.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(11));
        android.app.Dialog end = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("Time is up. Your answers will be submitted.", ((TextView) end.findViewById(R.id.text_info)).getText().toString());
        // got_it_btn leads straight to the results, with no confirmation dialog like the one
        // submit() answers.
        end.findViewById(R.id.got_it_btn).performClick();
        // Question 1 answered right and question 2 never reached: 1 of 2, one correct, none wrong,
        // one unattempted.
        assertEquals("Daily Banking Quiz 1\nScore: 1 / 2\nCorrect: 1\nWrong: 0\nUnattempted: 1\n", result(quiz));
    }

    @Test
    public void aCourseWithoutQuizzesShowsNoQuizzes() {
        prefs().edit().putString("SELECTED_COURSE", "{\"id\": \"102\", \"is_paid\": \"0\"}").apply();
        MainActivity main = startMain();
        waitFor(() -> main.findViewById(R.id.gridlist) != null);
        main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_course_quizzes));
        // With no quizzes the list is set to GONE and the empty text is shown in its place.
        waitFor(() -> main.findViewById(R.id.empty_text) != null && main.findViewById(R.id.list).getVisibility() == View.GONE);
        assertEquals("No Quizzes", ((TextView) main.findViewById(R.id.empty_text)).getText().toString());
    }
}
