/*
 * Tests the OTT home, which is opened from the menu. It covers the age question shown as a child
 * dialog, how each answer changes the CHECK_18_PLUS preference, the rows filled from the server,
 * the bonus contents fragment and the screens that rows start. Tests that are not about the
 * question store CHECK_18_PLUS as "true" before starting, so that the home opens straight to its
 * rows. startHome waits for the start screen and the configuration, and openOtt then selects the
 * menu entry and returns the fragment found by its tag.
 */
package com.tornevo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tornevo.core.activity.FolderCourseDetailActivity;
import com.tornevo.core.activity.LivePlayer1Activity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.fragment.BonusContentsFragment;
import com.tornevo.core.fragment.OTTFragment;
import com.tornevo.core.model.CourseModel;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;

import java.util.List;

/**
 * The OTT home, opened from the menu: the age question and its answers, its rows from the server,
 * its bonus contents, and a row opening its screen.
 */
public class OTTHomeTest extends AppTest {

    private static MainActivity startHome() {
        MainActivity main = startMain();
        waitFor(() -> main.findViewById(R.id.gridlist) != null && prefs().contains("configuration"));
        return main;
    }

    /**
     * Waits for both the fragment tag and the quick links recycler, so the returned fragment is
     * attached and its layout exists.
     */
    private static OTTFragment openOtt(MainActivity main) {
        main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_ott_home));
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("OTTFragment") != null
                && main.findViewById(R.id.ott_quick_links_recycler) != null);
        return (OTTFragment) main.getSupportFragmentManager().findFragmentByTag("OTTFragment");
    }

    /**
     * The question is a DialogFragment held by the OTT fragment's child manager under
     * "AgeConfirmationDialog". This returns null when that fragment has not been added, and
     * otherwise returns its Dialog.
     */
    private static Dialog ageQuestion(OTTFragment ott) {
        Fragment dialog = ott.getChildFragmentManager().findFragmentByTag("AgeConfirmationDialog");
        return dialog == null ? null : ((DialogFragment) dialog).getDialog();
    }

    private static List<String> rows(MainActivity main, int id) {
        RecyclerView list = main.findViewById(id);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return rowTitles(list);
    }

    @Test
    public void afterYesTheAgeQuestionDoesNotComeBack() {
        MainActivity main = startHome();
        OTTFragment ott = openOtt(main);
        waitFor(() -> ageQuestion(ott) != null && ageQuestion(ott).isShowing());
        // Yes stores CHECK_18_PLUS as the string "true".
        ageQuestion(ott).findViewById(R.id.btnYes).performClick();
        assertEquals("true", prefs().getString("CHECK_18_PLUS", null));

        MainActivity again = startHome();
        OTTFragment second = openOtt(again);
        // Runs the main looper's pending tasks, so that a question posted for later would already
        // be added before the null check.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(ageQuestion(second));
    }

    @Test
    public void noClosesTheQuestionAndTheHomeThatAsked() {
        MainActivity main = startHome();
        OTTFragment ott = openOtt(main);
        waitFor(() -> ageQuestion(ott) != null && ageQuestion(ott).isShowing());
        Dialog question = ageQuestion(ott);
        // No removes the OTT fragment from the activity, closes the dialog and leaves
        // CHECK_18_PLUS unset.
        question.findViewById(R.id.btnNo).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("OTTFragment") == null);
        assertTrue(!question.isShowing());
        assertNull(prefs().getString("CHECK_18_PLUS", null));
    }

    @Test
    public void theRowsShowTheServersLinksBonusItemsAndCourses() {
        prefs().edit().putString("CHECK_18_PLUS", "true").apply();
        MainActivity main = startHome();
        openOtt(main);
        // Waits for the slider to become visible before reading the rows.
        waitFor(() -> main.findViewById(R.id.ott_slider_layout).getVisibility() == View.VISIBLE);
        assertEquals("Exam Calendar", rows(main, R.id.ott_quick_links_recycler).get(0));
        // Exactly 3 quick links must come from the server, with "Exam Calendar" first.
        assertEquals(3, ((RecyclerView) main.findViewById(R.id.ott_quick_links_recycler)).getAdapter().getItemCount());
        assertTrue(rows(main, R.id.ott_contents_recycler).contains("Bonus: Bank Interview Tips"));
        assertEquals(List.of("IBPS PO Complete Course", "SSC CGL Tier I"), rows(main, R.id.featured_courses_recycler));

        RecyclerView folders = main.findViewById(R.id.ott_folder_courses_recycler);
        // Called only to wait for the folder list to fill, so that child 0 exists for the click.
        rows(main, R.id.ott_folder_courses_recycler);
        folders.getChildAt(0).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(FolderCourseDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bonusContentsListTheItemsOfTheCourseItIsGiven() {
        prefs().edit().putString("CHECK_18_PLUS", "true").apply();
        MainActivity main = startHome();
        OTTFragment ott = openOtt(main);
        View screen = main.getWindow().getDecorView();
        // The decor view is measured and laid out again at 1080 by 1920 on every poll. Views added
        // since the last poll are laid out too, until a BonusContentsFragment with a view is
        // attached.
        waitFor(() -> {
            screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            screen.layout(0, 0, 1080, 1920);
            return main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof BonusContentsFragment && f.getView() != null);
        });
        BonusContentsFragment bonus = (BonusContentsFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BonusContentsFragment).findFirst().get();
        RecyclerView items = bonus.getView().findViewById(R.id.contents_recycler);
        waitFor(() -> items.getAdapter() != null && items.getAdapter().getItemCount() > 0);
        assertTrue(rowTitles(items).containsAll(List.of("Quantitative Aptitude", "Reasoning Ability")));

        // Sub-courses the view model hands on show in their own list.
        bonus.setSubFolderCourse(List.of(new Gson().fromJson("{\"course_name\": \"IBPS PO Complete Course\"}", CourseModel.class)));
        RecyclerView subCourses = bonus.getView().findViewById(R.id.sub_course_recycler);
        waitFor(() -> rowTitles(subCourses).equals(List.of("IBPS PO Complete Course")));
    }

    @Test
    public void aLiveClassRowOpensTheLivePlayerWithItsClass() {
        prefs().edit().putString("CHECK_18_PLUS", "true").apply();
        MainActivity main = startHome();
        openOtt(main);
        assertEquals("Quant Live: Time and Work", rows(main, R.id.ott_live_classes_recycler).get(0));
        ((RecyclerView) main.findViewById(R.id.ott_live_classes_recycler)).getChildAt(0).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent live = shadowOf(main).getNextStartedActivity();
        assertEquals(LivePlayer1Activity.class.getName(), live.getComponent().getClassName());
        assertEquals("Quant Live: Time and Work", live.getStringExtra("title"));
        assertEquals("Qw3Er5Ty7Ui", live.getStringExtra("url"));
    }
}
