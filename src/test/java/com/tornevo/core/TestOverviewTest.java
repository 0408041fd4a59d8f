/*
 * Each test opens a named attempt through openAttempt, which goes from the main menu to My
 * Attempts, waits until the row is listed, taps it and builds TestResultActivity from the started
 * intent. It then waits until the rank text is filled, so every figure read afterward is the one
 * the server returned. Some tests first restart the server with a changed seed, either an extra
 * attempt by another user or a key set to 1, so the result screen is built against that data. The
 * see more and top scorers tests go one step further, into TestResultActivitySeeMore built from
 * the result screen's started intent.
 */
package com.tornevo.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.skydoves.progressview.ProgressView;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.TestResultActivity;
import com.tornevo.core.activity.TestResultActivitySeeMore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;

import java.io.IOException;
import java.util.Arrays;

/**
 * The overview of an attempt, opened from My Attempts: the score, counts, times and rank the
 * server computes from the attempt and the test's answer key.
 */
public class TestOverviewTest extends AppTest {

    /** Opens My Attempts from the menu, taps the attempt's row and opens the result it starts. */
    private static TestResultActivity openAttempt(String title) {
        MainActivity main = startMain();
        waitFor(() -> main.findViewById(R.id.gridlist) != null);
        main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_my_attempts));
        waitFor(() -> main.findViewById(R.id.my_attempts_list) != null);
        RecyclerView list = main.findViewById(R.id.my_attempts_list);
        // Waiting for the title keeps indexOf from returning -1 when the list fills after the
        // first poll.
        waitFor(() -> rowTitles(list).contains(title));
        list.getChildAt(rowTitles(list).indexOf(title)).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        TestResultActivity result = Robolectric.buildActivity(TestResultActivity.class, intent).setup().get();
        // The rank text is checked too, since the screen's views can be present while it is still
        // empty.
        waitFor(() -> result.findViewById(R.id.score_text) != null && !text(result, R.id.rank).isEmpty());
        return result;
    }

    private static String text(TestResultActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void anAttemptShowsTheScoreCountsAndRankItsAnswersGive() {
        TestResultActivity result = openAttempt("SSC CGL Mock Test 1");
        assertEquals("SSC CGL Mock Test 1", String.valueOf(result.getTitle()));
        // Three questions, two answered right and one wrong, give a score of 2.0 out of 3;
        // accuracy is 2 of 3 answered, 66.67%.
        assertEquals("2.0/3", text(result, R.id.score_text));
        assertEquals("2", text(result, R.id.correct_count));
        assertEquals("1", text(result, R.id.incorrect_count));
        assertEquals("0", text(result, R.id.unattempted_count));
        assertEquals("66.67%", text(result, R.id.accuracy_text));
        assertEquals("2 min 30 sec", text(result, R.id.total_time));
        // This attempt ranks second of the two attempts at the test.
        assertEquals("2 / 2", text(result, R.id.rank));
        assertEquals(Arrays.asList("Quantitative Aptitude", "Reasoning"), rowTitles(result.findViewById(R.id.section_overview_recycler_view)));
        waitFor(() -> result.findViewById(R.id.analysis_root).getVisibility() == View.VISIBLE);
        assertEquals("2.0/3", text(result, R.id.your_score_text));
        // The topper's score is a full 3.0 of 3.0, against this user's 2.0.
        assertEquals("3.0/3.0", text(result, R.id.topper_score_text));
        // The progress bar holds the score as a percentage, 2 / 3 × 100 = 66.67, compared with a
        // tolerance of 0.01.
        assertEquals(200f / 3, ((ProgressView) result.findViewById(R.id.your_score_progress)).getProgress(), 0.01f);
    }

    @Test
    public void aSkippedQuestionCountsAsUnattempted() {
        TestResultActivity result = openAttempt("Banking Reasoning Test");
        // Of two questions one is right and one skipped, so the skipped one adds to unattempted
        // rather than incorrect and the score is 1.0 of 2.
        assertEquals("1.0/2", text(result, R.id.score_text));
        assertEquals("1", text(result, R.id.correct_count));
        assertEquals("0", text(result, R.id.incorrect_count));
        assertEquals("1", text(result, R.id.unattempted_count));
        assertEquals("1 / 2", text(result, R.id.rank));
    }

    @Test
    public void anotherUsersHigherScoreGivesALowerRank() throws IOException {
        // Adds a third attempt at test 101 by another user, with answers for all three questions.
        restartServerWith(seed -> seed.getAsJsonArray("other_test_attempts").add(JsonParser.parseString(
                "{\"id\": \"603\", \"user_id\": \"13\", \"name\": \"Kiran Rao\", \"test_id\": \"101\", \"title\": \"SSC CGL Mock Test 1\","
                        + " \"questions\": [{\"id\": \"1\", \"user_answer\": \"5\"}, {\"id\": \"2\", \"user_answer\": \"42\"}, {\"id\": \"3\", \"user_answer\": \"7\"}]}")));
        TestResultActivity result = openAttempt("SSC CGL Mock Test 1");
        // With three attempts the user's rank falls from 2 / 2 to 3 / 3, so the added attempt
        // ranks above the user's.
        assertEquals("3 / 3", text(result, R.id.rank));
    }

    @Test
    public void seeMoreListsALongTabWholeAndItsSearchFindsAQuestion() throws IOException {
        // Sets TEST_RESULT_COMBINED to 1 in a restarted server before the attempt opens; the test
        // then waits for the see more layout to show.
        restartServerWith("TEST_RESULT_COMBINED", "1");
        TestResultActivity result = openAttempt("SSC CGL Quant Drill");
        waitFor(() -> result.findViewById(R.id.see_more_layout).getVisibility() == View.VISIBLE);
        result.findViewById(R.id.see_more_layout).performClick();
        Intent intent = shadowOf(result).getNextStartedActivity();
        // The started intent carries tab index 4, and the screen it opens is titled All.
        assertEquals(4, intent.getIntExtra("selectedTab", 0));
        TestResultActivitySeeMore more = Robolectric.buildActivity(TestResultActivitySeeMore.class, intent).setup().get();
        assertEquals("All", String.valueOf(more.getTitle()));
        RecyclerView list = more.findViewById(R.id.recyclerView);
        // The first load lists ten rows, and the search bar is shown.
        waitFor(() -> rowTitles(list).size() == 10);
        assertEquals(View.VISIBLE, more.findViewById(R.id.searchLayout).getVisibility());
        ((TextView) more.findViewById(R.id.searchEditText)).setText("12");
        more.findViewById(R.id.searchButton).performClick();
        // The next page comes a second after it is asked for, and the search looks again every 300 ms.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // Once the list is visible again it must hold question 12, and question 11 as well.
        waitFor(() -> list.getVisibility() == View.VISIBLE && rowTitles(list).contains("12. 76 / 4 = ?"));
        waitFor(() -> rowTitles(list).contains("11. 72 / 4 = ?"));
    }

    @Test
    public void seeAllListsTheTestsTopScorersInRankOrder() throws IOException {
        // Sets TOP_SCORERS_ENABLED to 1 before the attempt opens; the result screen's preview list
        // is then awaited at three rows.
        restartServerWith("TOP_SCORERS_ENABLED", "1");
        TestResultActivity result = openAttempt("SSC CGL Quant Drill");
        waitFor(() -> rowTitles(result.findViewById(R.id.top_scorers_recycler_view)).size() == 3);
        result.findViewById(R.id.view_all_top_scorers).performClick();
        // View all starts the see more screen, built here from that intent; its header repeats
        // this user's score, 11.0 of 12.
        TestResultActivitySeeMore all = Robolectric.buildActivity(TestResultActivitySeeMore.class, shadowOf(result).getNextStartedActivity()).setup().get();
        assertEquals("Your score 11.0/12", ((TextView) all.findViewById(R.id.top_scorers_header)).getText().toString());
        RecyclerView list = all.findViewById(R.id.top_scorers_list);
        waitFor(() -> list.getAdapter() != null);
        // The full list has four scorers in rank order, one more than the three-row preview.
        assertEquals(Arrays.asList("Meera Nair", "Asha Verma", "Kiran Rao", "Arjun Das"), rowTitles(list));
    }
}
