package com.tornevo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.LiveTestTileActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.MockTestPDFActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.TestOmrInstructionsActivity;
import com.tornevo.core.activity.TestOmrResultActivity;
import com.tornevo.core.activity.TestSeriesActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The menu's Mock Test PDF: the PDF tests of the test series picked last, a test's paper, and
 * its OMR results held by the server.
 */
public class PdfTestTest extends AppTest {

    private static <A extends Activity> A next(Activity from, Class<A> activity) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(activity.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    private static void tapRow(RecyclerView list, String title) {
        list.getChildAt(rowTitles(list).indexOf(title)).performClick();
    }

    /** Picks a series from the menu's Live Test Series (All India Live Mock) or the start screen's Test Series tile (SBI Clerk Sectionals). */
    private static MainActivity pickSeries(boolean live) {
        MainActivity main = startMain();
        waitFor(() -> main.findViewById(R.id.gridlist) != null);
        RecyclerView list;
        Activity seriesList;
        if (live) {
            main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_live_tests));
            seriesList = next(main, LiveTestTileActivity.class);
            list = seriesList.findViewById(R.id.testseries_list_lv);
        } else {
            RecyclerView grid = main.findViewById(R.id.gridlist);
            rowTitles(grid);
            grid.findViewHolderForAdapterPosition(0).itemView.performClick();
            seriesList = next(main, TestSeriesActivity.class);
            list = seriesList.findViewById(R.id.test_series_list);
        }
        waitFor(() -> list.getAdapter() != null && rowTitles(list).size() == 1);
        list.getChildAt(0).performClick();
        next(seriesList, TestSeriesActivity.class);
        return main;
    }

    private static RecyclerView openMockTestPdf(MainActivity main, int count) {
        main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_mock_test_pdf));
        MockTestPDFActivity pdfs = next(main, MockTestPDFActivity.class);
        RecyclerView list = pdfs.findViewById(R.id.test_pdf_list);
        waitFor(() -> list.getAdapter() != null && rowTitles(list).size() == count);
        return list;
    }

    private static Button rowButton(RecyclerView list, String title, int buttonId) {
        return list.getChildAt(rowTitles(list).indexOf(title)).findViewById(buttonId);
    }

    @Test
    public void aPdfTestOpensItsPaperAndTwoSeriesListTheirOwnTests() {
        signIn("1");
        RecyclerView clerk = openMockTestPdf(pickSeries(false), 2);
        assertEquals(List.of("Clerk Prelims Paper 2023", "Clerk Mains Reasoning Paper"), rowTitles(clerk));
        assertEquals(View.GONE, ((Activity) clerk.getContext()).findViewById(R.id.test_pdf_paid).getVisibility());
        tapRow(clerk, "Clerk Prelims Paper 2023");
        Intent paper = shadowOf((Activity) clerk.getContext()).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), paper.getComponent().getClassName());
        assertTrue(paper.getStringExtra("url").endsWith("/pdfs/sample.pdf"));
        assertEquals("Clerk Prelims Paper 2023", paper.getStringExtra("title"));

        assertEquals(List.of("All India Mock PDF 1"), rowTitles(openMockTestPdf(pickSeries(true), 1)));
    }

    @Test
    public void aTestsResultListsTheUsersOmrAttempts() {
        signIn("1");
        RecyclerView clerk = openMockTestPdf(pickSeries(false), 2);
        rowButton(clerk, "Clerk Prelims Paper 2023", R.id.row_second_action).performClick();
        TestOmrResultActivity result = next((Activity) clerk.getContext(), TestOmrResultActivity.class);
        waitFor(() -> result.findViewById(R.id.omr_attempt_list) != null && ((RecyclerView) result.findViewById(R.id.omr_attempt_list)).getAdapter() != null);
        RecyclerView attempts = result.findViewById(R.id.omr_attempt_list);
        assertEquals(List.of("Attempt 1 · Clerk Prelims Paper 2023", "Attempt 2 · Clerk Prelims Paper 2023"), rowTitles(attempts));
    }

    @Test
    public void anotherUserSeesOnlyTheirAttempt() {
        signIn("2");
        RecyclerView clerk = openMockTestPdf(pickSeries(false), 2);
        rowButton(clerk, "Clerk Prelims Paper 2023", R.id.row_second_action).performClick();
        TestOmrResultActivity result = next((Activity) clerk.getContext(), TestOmrResultActivity.class);
        waitFor(() -> result.findViewById(R.id.omr_attempt_list) != null && ((RecyclerView) result.findViewById(R.id.omr_attempt_list)).getAdapter() != null);
        assertEquals(1, rowTitles(result.findViewById(R.id.omr_attempt_list)).size());
    }

    @Test
    public void usedUpAttemptsOfferTheResultAndAnUnattemptedTestItsInstructions() {
        signIn("1");
        RecyclerView clerk = openMockTestPdf(pickSeries(false), 2);
        Activity pdfs = (Activity) clerk.getContext();
        rowButton(clerk, "Clerk Prelims Paper 2023", R.id.row_action).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        next(pdfs, TestOmrResultActivity.class);

        rowButton(clerk, "Clerk Mains Reasoning Paper", R.id.row_action).performClick();
        next(pdfs, TestOmrInstructionsActivity.class);
        assertEquals(View.GONE, rowButton(clerk, "Clerk Mains Reasoning Paper", R.id.row_second_action).getVisibility());
    }

    @Test
    public void withoutASeriesPickedTheMenuSaysToPickOne() {
        signIn("1");
        MainActivity main = startMain();
        waitFor(() -> main.findViewById(R.id.gridlist) != null);
        main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_mock_test_pdf));
        next(main, MockTestPDFActivity.class);
        waitForToast("Pick a test series first");
    }
}
