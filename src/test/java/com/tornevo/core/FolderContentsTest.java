/*
 * Opens a folder course's contents screen by writing that course into the preferences as JSON,
 * then walks its rows. A folder opens FolderCoursesContentsActivity with its own items, a nested
 * folder opens the same screen again, and a file, test or video opens its own viewer. The is_paid
 * value in the stored JSON decides whether a paid row opens or shows a purchase dialog, so the
 * same course is run both bought and unbought. rowsOnce, tap and next are used in that order: wait
 * for an exact row count, click a row by its title, then build the screen the click started.
 */
package com.tornevo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.tornevo.core.activity.CustomExoPlayerActivity;
import com.tornevo.core.activity.FolderCourseTabContentsActivity;
import com.tornevo.core.activity.FolderCoursesContentsActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.TestActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/**
 * A folder course's contents: its folders, a folder's own items, and the items an unbought
 * course keeps locked.
 */
public class FolderContentsTest extends AppTest {

    /**
     * Selects the folder course as the list screens do and opens its contents.
     */
    private static FolderCourseTabContentsActivity openCourse(String id, String name, String isPaid) {
        // The JSON is built by concatenation, so id, name and isPaid must not contain quotes or
        // backslashes; price is always 999. The entry must be in the preferences before
        // buildActivity, because the screen takes its course from there.
        prefs().edit().putString("SELECTED_FOLDER_COURSE",
                "{\"id\":\"" + id + "\",\"course_name\":\"" + name + "\",\"is_paid\":\"" + isPaid + "\",\"price\":\"999\"}").apply();
        return Robolectric.buildActivity(FolderCourseTabContentsActivity.class).setup().get();
    }

    /**
     * Waits for an exact count rather than for any rows, so a list holding an earlier or partial
     * result is not read.
     */
    private static List<String> rowsOnce(Activity activity, int listId, int count) {
        RecyclerView list = activity.findViewById(listId);
        waitFor(() -> list.getAdapter() != null && rowTitles(list).size() == count);
        return rowTitles(list);
    }

    /**
     * Finds the row by its index among the laid-out children. A title that is not shown gives
     * indexOf -1, getChildAt(-1) returns null, and performClick then throws NullPointerException.
     */
    private static void tap(Activity activity, int listId, String title) {
        RecyclerView list = activity.findViewById(listId);
        list.getChildAt(rowTitles(list).indexOf(title)).performClick();
    }

    /**
     * peekNextStartedActivity leaves the intent in place while waiting; getNextStartedActivity
     * then takes it, and the component is checked before that activity is built with the intent.
     */
    private static <A extends Activity> A next(Activity from, Class<A> activity) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(activity.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    @Test
    public void twoCoursesShowTheirOwnFolders() {
        // Courses 201 and 202 each list their own folders in server order, so the rows follow the
        // stored id and not an earlier course.
        Activity banking = openCourse("201", "Banking Folder Course", "0");
        assertEquals(Arrays.asList("Quantitative Aptitude", "Reasoning Ability", "Banking Exams Orientation", "Previous Year Papers"),
                rowsOnce(banking, R.id.contents_recycler, 4));
        assertEquals("Banking Folder Course", ((TextView) banking.findViewById(R.id.course_name_text)).getText().toString());

        Activity ssc = openCourse("202", "SSC Folder Course", "0");
        assertEquals(Arrays.asList("General Awareness", "English Language", "SSC CGL Syllabus"), rowsOnce(ssc, R.id.contents_recycler, 3));
    }

    @Test
    public void aFolderOpensItsOwnItemsAndItsFoldersTheirs() {
        // is_paid "1" keeps every row open. Inside Quantitative Aptitude, Arithmetic is itself a
        // folder and opens another FolderCoursesContentsActivity holding one item.
        Activity course = openCourse("201", "Banking Folder Course", "1");
        rowsOnce(course, R.id.contents_recycler, 4);
        tap(course, R.id.contents_recycler, "Quantitative Aptitude");
        FolderCoursesContentsActivity quant = next(course, FolderCoursesContentsActivity.class);
        assertEquals(Arrays.asList("Simplification - Part 1", "Simplification Notes", "Quant Sectional Test 1", "Arithmetic"),
                rowsOnce(quant, R.id.recycler_view, 4));

        tap(quant, R.id.recycler_view, "Arithmetic");
        FolderCoursesContentsActivity arithmetic = next(quant, FolderCoursesContentsActivity.class);
        assertEquals(Arrays.asList("Percentages Basics"), rowsOnce(arithmetic, R.id.recycler_view, 1));
    }

    @Test
    public void aPaidItemOfAnUnboughtCourseStaysLocked() {
        Activity course = openCourse("201", "Banking Folder Course", "0");
        rowsOnce(course, R.id.contents_recycler, 4);
        tap(course, R.id.contents_recycler, "Previous Year Papers");
        // The lock dialog's message names the tapped row, and no activity start follows the tap.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Buy this course to open Previous Year Papers.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(course).getNextStartedActivity());

        // In the same unbought course a folder and a test still open, so locking applies to single
        // paid items and not to the whole course.
        tap(course, R.id.contents_recycler, "Quantitative Aptitude");
        FolderCoursesContentsActivity quant = next(course, FolderCoursesContentsActivity.class);
        rowsOnce(quant, R.id.recycler_view, 4);
        tap(quant, R.id.recycler_view, "Quant Sectional Test 1");
        next(quant, TestActivity.class);
    }

    @Test
    public void aBoughtCourseOpensItsPaidItems() {
        Activity course = openCourse("201", "Banking Folder Course", "1");
        rowsOnce(course, R.id.contents_recycler, 4);
        tap(course, R.id.contents_recycler, "Previous Year Papers");
        // No wait is used here: the bought course's PDF intent is expected to be recorded as soon
        // as the tap returns.
        Intent pdf = shadowOf(course).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), pdf.getComponent().getClassName());
        // Only the end of the url is compared, leaving the host part free.
        assertTrue(pdf.getStringExtra("url").endsWith("pdfs/previous-year-papers.pdf"));
    }

    @Test
    public void aFreeVideoPlaysAtTheAddressItsDetailsGive() {
        Activity course = openCourse("201", "Banking Folder Course", "0");
        rowsOnce(course, R.id.contents_recycler, 4);
        tap(course, R.id.contents_recycler, "Banking Exams Orientation");
        CustomExoPlayerActivity player = next(course, CustomExoPlayerActivity.class);
        // The player's current item URI must equal the server address, the video path and the
        // item's id as a query parameter, for example id=2103 from the video's details.
        assertEquals(server.url() + "videos/class.mp4?id=2103", String.valueOf(((PlayerView) player.findViewById(R.id.player_view))
                .getPlayer().getCurrentMediaItem().localConfiguration.uri));
    }
}
