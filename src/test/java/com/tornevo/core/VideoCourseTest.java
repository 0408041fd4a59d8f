/*
 * Covers a video course's price page and a declined Buy, the video lists of a bought and a
 * not-bought course, the special classes shown together and with recorded classes apart, and the
 * Course Live Interactive gallery upload with its camera permission. Tests that depend on a course
 * first call selectCourse, which taps it in CourseActivity, and then choose the menu item on the
 * MainActivity it returns. A row that plays is checked only through the CustomExoPlayerActivity
 * intent and its url extra; the player itself is never started.
 */
package com.tornevo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.CourseExploreActivity;
import com.tornevo.core.activity.CustomExoPlayerActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.SpecialClassActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

/**
 * A video course's page and its Buy, a course's videos and the special classes, whose rows play.
 */
public class VideoCourseTest extends AppTest {

    /**
     * Taps the course in the all-courses list, which selects it, and goes back to the app's start.
     */
    private static MainActivity selectCourse(String name) {
        MainActivity main = startMain();
        // Needs a stored configuration preference before the course list is built.
        waitFor(() -> prefs().contains("configuration"));
        // CourseActivity is built with no intent, as an activity separate from main.
        CourseActivity courses = Robolectric.buildActivity(CourseActivity.class).setup().get();
        RecyclerView all = courses.findViewById(R.id.recycler_view);
        waitFor(() -> all.getAdapter() != null);
        all.getChildAt(rowTitles(all).indexOf(name)).performClick();
        // The condition calls getNextStartedActivity, which takes the started intent off the
        // queue; the screen it would start is never built, and main is returned.
        waitFor(() -> shadowOf(courses).getNextStartedActivity() != null);
        return main;
    }

    /** The menu's Course Live Interactive, with its gallery button tapped. */
    private static MainActivity tapGalleryOnCourseLiveInteractive() {
        MainActivity main = startMain();
        waitFor(() -> main.findViewById(R.id.gridlist) != null);
        main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_course_live_interactive));
        waitFor(() -> main.findViewById(R.id.cli_gallery) != null);
        main.findViewById(R.id.cli_gallery).performClick();
        return main;
    }

    private static RecyclerView list(Activity activity, int id) {
        // The view is looked up again on each check, because it may not exist yet when the wait
        // begins; the wait ends once its adapter has at least one item.
        waitFor(() -> {
            RecyclerView list = activity.findViewById(id);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        return activity.findViewById(id);
    }

    /**
     * Taps the row and checks the player opened with the row's address.
     */
    private void assertPlays(Activity from, RecyclerView list, String title, String url) {
        // The intent is read straight after the click, so the row must start the player within
        // performClick.
        list.getChildAt(rowTitles(list).indexOf(title)).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(CustomExoPlayerActivity.class.getName(), intent.getComponent().getClassName());
        // The url extra must be the test server's URL followed by the given relative path.
        assertEquals(server.url() + url, intent.getStringExtra("url"));
    }

    @Test
    public void aVideoCoursePageShowsItsPriceAndItsBuyIsDeclined() {
        MainActivity main = selectCourse("SSC CGL Tier I");
        main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_video_course));
        waitFor(() -> main.findViewById(R.id.folder_price_text) != null);
        // The course is not bought; its page shows the price ₹1499 and an MRP of 2999.
        assertEquals("₹1499", ((TextView) main.findViewById(R.id.folder_price_text)).getText().toString());
        assertEquals("2999", ((TextView) main.findViewById(R.id.course_mrp)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.vc_video_card).getVisibility());

        main.findViewById(R.id.folder_buy_now).performClick();
        // Buy opens a payment dialog; tapping its pay button must end in the declined-payment
        // toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.payment_pay).performClick();
        waitForToast("Payment declined");
    }

    @Test
    public void aBoughtCoursesVideosListOnlyItsOwnAndARowPlaysIt() {
        MainActivity main = selectCourse("IBPS PO Complete Course");
        main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_videos));
        RecyclerView videos = list(main, R.id.video_rcv);
        // Only the two recorded videos of this course are listed.
        assertEquals(Arrays.asList("Quant: Percentages Recorded", "Reasoning: Syllogism Recorded"), rowTitles(videos));
        // The first video plays from id 1304.
        assertPlays(main, videos, "Quant: Percentages Recorded", "videos/class.mp4?id=1304");
    }

    @Test
    public void theSpecialClassesListAllAndTheRecordedApartAndARowPlaysIt() {
        SpecialClassActivity special = Robolectric.buildActivity(SpecialClassActivity.class).setup().get();
        List<String> all = rowTitles(list(special, R.id.class_recycler));
        assertEquals(Arrays.asList("Interview Tips Session", "Budget 2025 Special Live", "Current Affairs May Recap"), all);

        // Setting the recorded extra to true splits the classes across two lists.
        Intent recorded = new Intent().putExtra("recorded", true);
        SpecialClassActivity apart = Robolectric.buildActivity(SpecialClassActivity.class, recorded).setup().get();
        // Without the extra all three share class_recycler; with it, two stay there and Current
        // Affairs May Recap moves to class_record_recycler.
        assertEquals(Arrays.asList("Interview Tips Session", "Budget 2025 Special Live"), rowTitles(list(apart, R.id.class_recycler)));
        RecyclerView recordedList = list(apart, R.id.class_record_recycler);
        assertEquals(Arrays.asList("Current Affairs May Recap"), rowTitles(recordedList));
        assertPlays(apart, recordedList, "Current Affairs May Recap", "videos/class.mp4?id=1503");
    }

    @Test
    public void aQuestionsImageFromTheGalleryIsUploadedAndThenATopicAndAChapterAreChosen() throws Exception {
        // Camera permission is granted first; without it, the gallery tap asks for the permission,
        // as the refused-camera test shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = tapGalleryOnCourseLiveInteractive();
        // The gallery tap starts a chooser for a result, which is answered below.
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, pick.getAction());

        File image = File.createTempFile("question", ".jpg");
        // Writes a three-byte temporary .jpg file whose file Uri is handed back as the chooser's
        // result.
        Files.write(image.toPath(), new byte[] {1, 2, 3});
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(image)));
        // Waits until the latest dialog is showing and holds courseList, which lists the topics.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.courseList) != null);
        Dialog topics = ShadowDialog.getLatestDialog();
        RecyclerView topicList = topics.findViewById(R.id.courseList);
        assertEquals(Arrays.asList("Physics", "Mathematics", "Science", "History", "Geography"), rowTitles(topicList));

        // Tapping the first topic, Physics, makes a new latest dialog whose courseList holds the
        // chapters.
        topicList.getChildAt(0).performClick();
        Dialog chapters = ShadowDialog.getLatestDialog();
        RecyclerView chapterList = chapters.findViewById(R.id.courseList);
        assertEquals(Arrays.asList("Hindi", "English", "Telugu", "Marathi", "Geography"), rowTitles(chapterList));
        // Choosing the second chapter, English, closes both dialogs.
        chapterList.getChildAt(1).performClick();
        waitFor(() -> !chapters.isShowing() && !topics.isShowing());
    }

    @Test
    public void aRefusedCameraIsNotAskedForAgainUntilAButtonIsTapped() {
        MainActivity main = tapGalleryOnCourseLiveInteractive();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // Answers the recorded request with a denial by calling onRequestPermissionsResult
        // directly.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        waitForToast("Need Camera Permission to upload images");
        // assertSame shows that no new request followed the denial, since the last request is
        // still the one that was answered.
        assertSame(asked, shadowOf(main).getLastRequestedPermission());
    }

    @Test
    public void aCourseNotBoughtListsItsVideosLockedAndPlaysNone() {
        MainActivity main = selectCourse("SSC CGL Tier I");
        main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_videos));
        RecyclerView videos = list(main, R.id.video_rcv);
        // In the course that is not bought, this row carries the subtitle Locked.
        View row = videos.getChildAt(rowTitles(videos).indexOf("CGL Reasoning: Coding-Decoding"));
        assertEquals("Locked", ((TextView) row.findViewById(R.id.row_subtitle)).getText().toString());
        row.performClick();
        // Tapping a locked row shows a dialog naming the video instead of starting the player, so
        // no started activity is queued.
        assertEquals("Buy this course to open CGL Reasoning: Coding-Decoding.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }
}
