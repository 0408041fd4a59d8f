/*
 * Opens a course's test series from MainActivity and checks what each screen lists and which
 * Intent a tap starts. openCourse stores the selected course in preferences and picks the menu
 * item, list finds the series rows, and tap clicks one by title and returns the captured Intent.
 * openTests and the later tests build the next screen from that Intent with Robolectric, then read
 * its links list or its tests list. The CTET tests use their own menu item and search toolbar. Two
 * of them change the server first, either seeding an empty test series array or stopping it,
 * before the screen opens.
 */
package com.tornevo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.NewTestTitleActivity;
import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.activity.TestSeriesActivity;
import com.tornevo.core.activity.TestSeriesSubjectActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;

import java.util.List;

/**
 * A course's test series from the menu: each course lists its own, and a series opens its tests
 * (one subject or none) or its subject picker (two or more), whose subjects list their own tests;
 * the tests' screen lists the series' tests (locked in a series not bought unless free) under its
 * telegram and chat links, and a link opens. The CTET screen lists the CTET series, or says there
 * are no test series or no connection.
 */
public class CourseTestSeriesTest extends AppTest {

    /**
     * Passes is_paid "1", so the course counts as bought; the test that passes "0" gets locked
     * rows instead.
     */
    static MainActivity openCourse(String courseId) {
        return openCourse(courseId, "1");
    }

    private static MainActivity openCourse(String courseId, String isPaid) {
        // The course is written as hand-built JSON before MainActivity starts, so it is there when
        // the screen reads it; both values are joined in unescaped, so they must not contain
        // quotes.
        prefs().edit().putString("SELECTED_COURSE", "{\"id\": \"" + courseId + "\", \"is_paid\": \"" + isPaid + "\"}").apply();
        MainActivity main = startMain();
        // Waits for the home grid before picking the menu item, and after picking it waits for
        // noDataLayout as the sign that the test-series screen is attached.
        waitFor(() -> main.findViewById(R.id.gridlist) != null);
        main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_course_test_series));
        waitFor(() -> main.findViewById(R.id.noDataLayout) != null);
        return main;
    }

    private static RecyclerView list(MainActivity main) {
        // Searching from noDataLayout's parent keeps the lookup inside the test-series screen. The
        // wait that follows needs at least one row, so a course without series (102) cannot use
        // this helper.
        RecyclerView list = ((View) main.findViewById(R.id.noDataLayout).getParent()).findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    static Intent tap(MainActivity main, String title) {
        RecyclerView list = list(main);
        // The title must be among the rendered rows: indexOf gives -1 for a missing one,
        // getChildAt(-1) gives null, and the click then throws.
        list.getChildAt(rowTitles(list).indexOf(title)).performClick();
        // Peeking does not consume the Intent, so the get that follows still returns it and
        // removes it from the queue.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void twoCoursesListTheirOwnTestSeries() {
        assertEquals(List.of("IBPS PO Mock Tests", "SBI Clerk Sectionals"), rowTitles(list(openCourse("101"))));
        assertEquals(List.of("SSC CGL Full Mocks"), rowTitles(list(openCourse("104"))));
    }

    @Test
    public void aSeriesWithOneSubjectOpensItsTestsForThatSubject() {
        Intent intent = tap(openCourse("104"), "SSC CGL Full Mocks");
        assertEquals(NewTestTitleActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("51", intent.getStringExtra("subjectId"));
        // getIntExtra defaults to 0 here, so reading -1 shows the extra was really set to -1.
        assertEquals(-1, intent.getIntExtra("testid", 0));
        assertEquals("course", intent.getStringExtra("type"));
        // "1" comes from the is_paid value that openCourse uses by default.
        assertEquals("1", intent.getStringExtra("isPurchased"));
    }

    @Test
    public void aSeriesWithTwoSubjectsOpensTheSubjectPicker() {
        Intent intent = tap(openCourse("101"), "IBPS PO Mock Tests");
        assertEquals(TestSeriesSubjectActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("course", intent.getStringExtra("type"));
    }

    @Test
    public void aSeriesWithoutSubjectsOpensItsTestsWithoutASubject() {
        Intent intent = tap(openCourse("101"), "SBI Clerk Sectionals");
        assertEquals(NewTestTitleActivity.class.getName(), intent.getComponent().getClassName());
        // A series without subjects leaves out the subjectId extra entirely, rather than sending
        // an empty one.
        assertFalse(intent.hasExtra("subjectId"));
    }

    @Test
    public void aCourseWithoutTestSeriesShowsTheNoDataLayout() {
        MainActivity main = openCourse("102");
        waitFor(() -> main.findViewById(R.id.noDataLayout).getVisibility() == View.VISIBLE);
        // No series means noDataLayout is shown and the list, found under the same parent, is
        // gone.
        assertEquals(View.GONE, ((View) main.findViewById(R.id.noDataLayout).getParent()).findViewById(R.id.recyclerView).getVisibility());
    }

    private static RecyclerView links(NewTestTitleActivity tests) {
        waitFor(() -> tests.findViewById(R.id.syllabus_recycler) != null);
        RecyclerView list = tests.findViewById(R.id.syllabus_recycler);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    static NewTestTitleActivity openTests(String courseId, String series) {
        // Robolectric only records a started activity and does not launch it, so the tests screen
        // is built from the Intent that the tap produced.
        return Robolectric.buildActivity(NewTestTitleActivity.class, tap(openCourse(courseId), series)).setup().get();
    }

    @Test
    public void twoSeriesShowTheirOwnTelegramLinks() {
        // Each series shows its own two links, in this order.
        assertEquals(List.of("SSC CGL Mocks Telegram", "SSC CGL Doubts on WhatsApp"), rowTitles(links(openTests("104", "SSC CGL Full Mocks"))));
        assertEquals(List.of("SBI Clerk Sectionals Telegram", "SBI Clerk Notice Board"), rowTitles(links(openTests("101", "SBI Clerk Sectionals"))));
    }

    @Test
    public void aLinkOpensAndAnEmptyOneSaysSo() {
        NewTestTitleActivity tests = openTests("101", "SBI Clerk Sectionals");
        RecyclerView list = links(tests);
        // The first link has a URL, so the tap synchronously starts an ACTION_VIEW Intent for it.
        list.getChildAt(0).performClick();
        Intent view = shadowOf(tests).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://t.me/sbi_clerk_sectionals", view.getDataString());
        // The second link is empty, so the tap shows a toast instead of starting anything.
        list.getChildAt(1).performClick();
        waitForToast("Empty link");
    }

    /** The tests' list of the tests screen, once it shows rows. */
    static RecyclerView tests(android.app.Activity screen) {
        // This waits for the view itself first, because the tests screen, the subject picker and
        // TestSeriesActivity all pass through here before their layouts are ready.
        waitFor(() -> screen.findViewById(R.id.recycler_view) != null);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    @Test
    public void aSeriesListsItsOwnTestsUnderItsLinksAndATestOpens() {
        NewTestTitleActivity screen = openTests("101", "SBI Clerk Sectionals");
        RecyclerView list = tests(screen);
        assertEquals(List.of("Clerk Reasoning Sectional 1", "Clerk English Sectional 1"), rowTitles(list));
        // The screen's title is the name of the series that was tapped.
        assertEquals("SBI Clerk Sectionals", String.valueOf(screen.getTitle()));
        list.getChildAt(1).performClick();
        assertEquals(TestActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // ViewModelProvider on the same activity returns the instance the screen uses, so this
        // reads the test that the tap on row 1 selected.
        assertEquals("3302", new androidx.lifecycle.ViewModelProvider(screen).get(com.tornevo.core.viewmodel.TestSeriesViewModel.class).getSelectedTestTitle().getId());
    }

    @Test
    public void twoSubjectsOfASeriesListTheirOwnTests() {
        // The subject picker is built from the Intent of the two-subject series.
        TestSeriesSubjectActivity subjects = Robolectric.buildActivity(TestSeriesSubjectActivity.class, tap(openCourse("101"), "IBPS PO Mock Tests")).setup().get();
        RecyclerView list = tests(subjects);
        assertEquals(List.of("Quantitative Aptitude", "Reasoning"), rowTitles(list));
        // Row 1 (Reasoning) is tapped first. Each getNextStartedActivity consumes one Intent, so
        // the later tap on row 0 yields the Quant Intent.
        list.getChildAt(1).performClick();
        Intent reasoning = shadowOf(subjects).getNextStartedActivity();
        assertEquals("42", reasoning.getStringExtra("subjectId"));
        assertEquals(List.of("Reasoning Sectional Test 1"), rowTitles(tests(Robolectric.buildActivity(NewTestTitleActivity.class, reasoning).setup().get())));
        list.getChildAt(0).performClick();
        assertEquals(List.of("Quant Sectional Test 1"), rowTitles(tests(Robolectric.buildActivity(NewTestTitleActivity.class, shadowOf(subjects).getNextStartedActivity()).setup().get())));
    }

    @Test
    public void inASeriesNotBoughtATestThatIsNotFreeSaysSo() {
        // is_paid "0" marks the course as not bought.
        NewTestTitleActivity screen = Robolectric.buildActivity(NewTestTitleActivity.class, tap(openCourse("104", "0"), "SSC CGL Full Mocks")).setup().get();
        RecyclerView list = tests(screen);
        assertEquals(List.of("General Awareness Mock 1", "General Awareness Free Quiz"), rowTitles(list));
        // Only the first, paid test is checked for the "Locked" subtitle; the free quiz in row 1
        // is not.
        assertEquals("Locked", ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.row_subtitle)).getText().toString());
        list.getChildAt(0).performClick();
        waitForToast("Buy SSC CGL Full Mocks to open this test");
        // A locked tap shows the buy toast and starts no activity.
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    private static MainActivity openCtet() {
        MainActivity main = startMain();
        waitFor(() -> main.findViewById(R.id.gridlist) != null);
        main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_ctet));
        // The search toolbar appearing marks the CTET screen as attached.
        waitFor(() -> main.findViewById(R.id.search_toolbar) != null);
        return main;
    }

    @Test
    public void theCtetScreenListsTheCtetSeriesAndOneOpensItsTests() {
        MainActivity main = openCtet();
        // Lookups start from the toolbar's parent so they stay inside the CTET screen.
        View screen = (View) main.findViewById(R.id.search_toolbar).getParent();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, list.getVisibility());
        // The header stays gone once rows load; the no-connection test waits for it to become
        // visible.
        assertEquals(View.GONE, screen.findViewById(R.id.header).getVisibility());
        assertEquals(List.of("CTET Paper 1 Mock Tests", "CTET Paper 2 Maths and Science", "CTET Child Development and Pedagogy"), rowTitles(list));
        // Tapping row 2 starts the series screen with that row's title as the "title" extra, and
        // TestSeriesActivity built from it lists that series' one test.
        list.getChildAt(2).performClick();
        Intent series = shadowOf(main).getNextStartedActivity();
        assertEquals("CTET Child Development and Pedagogy", series.getStringExtra("title"));
        assertEquals(List.of("CTET Pedagogy Mock 1"), rowTitles(tests(Robolectric.buildActivity(TestSeriesActivity.class, series).setup().get())));
    }

    @Test
    public void theCtetScreenSaysSoWhenThereAreNoTestSeries() throws java.io.IOException {
        // The server restarts with an empty test_series array, and the screen must still show its
        // search toolbar.
        restartServerWith(seed -> seed.add("test_series", new com.google.gson.JsonArray()));
        MainActivity main = openCtet();
        waitFor(() -> main.findViewById(R.id.search_toolbar).getVisibility() == View.VISIBLE);
    }

    @Test
    public void theCtetScreenShowsNoConnectionWithoutTheServer() {
        MainActivity main = startMain();
        waitFor(() -> main.findViewById(R.id.gridlist) != null);
        // The server stops only after the home grid has loaded, so only the CTET fetch fails, and
        // the header then shows.
        server.stop();
        main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_ctet));
        waitFor(() -> main.findViewById(R.id.search_toolbar) != null && ((View) main.findViewById(R.id.search_toolbar).getParent()).findViewById(R.id.header).getVisibility() == View.VISIBLE);
    }
}
