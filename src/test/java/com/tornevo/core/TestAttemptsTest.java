/*
 * Opens My Attempts from the main menu for different signed-in users and compares the listed
 * attempt titles with the server's seed data, then follows one attempt into its result screen.
 * openMyAttempts stops waiting on either a filled list or the visible empty text, so one helper
 * serves users with and without attempts. The result screen is built from the intent the row tap
 * started, and its title, subtitle and section rows are checked.
 */
package com.tornevo.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.TestResultActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;

import java.util.Arrays;
import java.util.Collections;

/**
 * My Attempts, opened from the menu: the signed-in user's test attempts, and an attempt's result.
 */
public class TestAttemptsTest extends AppTest {

    /** Opens My Attempts from the menu and waits for the server's answer. */
    private static MainActivity openMyAttempts() {
        MainActivity main = startMain();
        waitFor(() -> main.findViewById(R.id.gridlist) != null);
        main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_my_attempts));
        waitFor(() -> main.findViewById(R.id.my_attempts_list) != null);
        RecyclerView list = main.findViewById(R.id.my_attempts_list);
        // Either condition ends the wait: a list with rows, or the empty text shown for a user
        // with none.
        waitFor(() -> list.getAdapter().getItemCount() > 0 || main.findViewById(R.id.no_attempts_text).getVisibility() == View.VISIBLE);
        return main;
    }

    @Test
    public void myAttemptsListTheSignedInUsersAttempts() {
        MainActivity main = openMyAttempts();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        assertEquals("Tests", String.valueOf(tabs.getTabAt(0).getText()));
        assertEquals(Arrays.asList("SSC CGL Mock Test 1", "Banking Reasoning Test", "SSC CGL Quant Drill"), rowTitles(main.findViewById(R.id.my_attempts_list)));
    }

    @Test
    public void anotherUserSeesTheirOwnAttempts() {
        // Signing in as user 2 before the main screen starts makes the list show only that user's
        // one attempt.
        signIn("2");
        MainActivity main = openMyAttempts();
        assertEquals(Collections.singletonList("CTET Paper 1 Practice"), rowTitles(main.findViewById(R.id.my_attempts_list)));
    }

    @Test
    public void anAttemptOpensItsResultWithItsSections() {
        MainActivity main = openMyAttempts();
        RecyclerView list = main.findViewById(R.id.my_attempts_list);
        list.getChildAt(rowTitles(list).indexOf("SSC CGL Mock Test 1")).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(TestResultActivity.class.getName(), intent.getComponent().getClassName());
        // The row tap carries the attempt id and its test id as string extras, and the result
        // screen's subtitle is built from both.
        assertEquals("501", intent.getStringExtra("attempt_id"));
        assertEquals("101", intent.getStringExtra("test_id"));

        TestResultActivity result = Robolectric.buildActivity(TestResultActivity.class, intent).setup().get();
        assertEquals("SSC CGL Mock Test 1", String.valueOf(result.getTitle()));
        assertEquals("Attempt 501 · Test 101", String.valueOf(result.getSupportActionBar().getSubtitle()));
        // Sections load after setup, so their list is polled for.
        waitFor(() -> result.findViewById(R.id.section_overview_recycler_view) != null);
        RecyclerView sections = result.findViewById(R.id.section_overview_recycler_view);
        assertEquals(Arrays.asList("Quantitative Aptitude", "Reasoning"), rowTitles(sections));
    }

    @Test
    public void aUserWithNoAttemptsSeesTheEmptyText() {
        // User 3 has no attempts, so openMyAttempts returns on the empty text.
        signIn("3");
        MainActivity main = openMyAttempts();
        assertEquals(View.VISIBLE, main.findViewById(R.id.no_attempts_text).getVisibility());
    }
}
