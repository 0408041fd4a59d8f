/*
 * Checks the study material screens against the test server's stub data. It covers the PDF notes
 * tabs and the viewer they open, the class notes, external books, syllabus and timetable lists,
 * the study material tabs, the combined study tabs and the locking of priced books. Several views
 * are reached by position rather than by id: the tab layout and pager() are the first and second
 * children of a LinearLayout under the content root. listIn() searches a fragment's views depth
 * first for its RecyclerView. page() and notes() return null until a view with rows exists, so
 * they can sit inside waitFor conditions.
 */
package com.tornevo.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.NoteActivity;
import com.tornevo.core.activity.PDFNotesDynamicActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.adapter.ViewPagerAdapter;
import com.tornevo.core.fragment.ClassNotesFragment;
import com.tornevo.core.fragment.EBookFragment;
import com.tornevo.core.fragment.HomeFragment;
import com.tornevo.core.fragment.StoreFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StudyMaterialTest extends AppTest {

    /** The PDF notes from the home's PDF & Ebooks tile: a tab per category, once the notes are in. */
    private static PDFNotesDynamicActivity openPdfNotes() {
        MainActivity main = startMain();
        waitFor(() -> main.findViewById(R.id.gridlist) != null);
        RecyclerView grid = main.findViewById(R.id.gridlist);
        // Laying out the home grid at 1080 by up to 1920 pixels creates its view holders, so the
        // holder at position 3 exists to be clicked; the intent check shows that tile opens the
        // PDF notes.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent tile = shadowOf(main).getNextStartedActivity();
        assertEquals(PDFNotesDynamicActivity.class.getName(), tile.getComponent().getClassName());
        PDFNotesDynamicActivity activity = Robolectric.buildActivity(PDFNotesDynamicActivity.class, tile).setup().get();
        // Both the pager adapter and the first page's list with rows must exist; notes() yields
        // null until that page's view is created.
        waitFor(() -> pager(activity).getAdapter() != null && notes(activity, 0) != null && notes(activity, 0).getAdapter().getItemCount() > 0);
        return activity;
    }

    private static ViewPager pager(PDFNotesDynamicActivity activity) {
        // Reached by position: child 0 of the content root is a LinearLayout whose child 0 is the
        // TabLayout and child 1 the ViewPager, so reordering that layout breaks this and the tab
        // lookup alike.
        return (ViewPager) ((LinearLayout) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
    }

    private static RecyclerView notes(PDFNotesDynamicActivity activity, int page) {
        // fragments.get(page) is the page's fragment; a null view means the pager has not created
        // it yet, and the null result lets callers keep waiting.
        android.view.View view = ((ViewPagerAdapter) pager(activity).getAdapter()).fragments.get(page).getView();
        return view == null ? null : view.findViewById(R.id.pdf_notes_recycler);
    }

    @Test
    public void twoNoteCategoriesShowTwoLists() {
        PDFNotesDynamicActivity activity = openPdfNotes();
        TabLayout tabs = (TabLayout) ((LinearLayout) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        assertEquals("Polity", tabs.getTabAt(0).getText().toString());
        assertEquals("History", tabs.getTabAt(1).getText().toString());
        assertEquals(List.of("Indian Polity Notes", "Fundamental Rights Summary"), rowTitles(notes(activity, 0)));
        // Selecting the second tab makes the pager create its page, whose list is then awaited.
        tabs.getTabAt(1).select();
        waitFor(() -> notes(activity, 1) != null && notes(activity, 1).getAdapter().getItemCount() > 0);
        assertEquals(List.of("Modern History Notes"), rowTitles(notes(activity, 1)));
    }

    @Test
    public void pdfRowOpensTheViewerWithThatPdf() throws Exception {
        PDFNotesDynamicActivity activity = openPdfNotes();
        RecyclerView list = notes(activity, 0);
        // The returned titles are dropped; the call is made for its effect on the list before
        // getChildAt(0) reads the first row.
        rowTitles(list);
        list.getChildAt(0).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), opened.getComponent().getClassName());
        // The url extra is the test server's base URL plus the stub path, so the viewer downloads
        // from the test server.
        assertEquals(server.url() + "pdfs/sample.pdf", opened.getStringExtra("url"));
        assertEquals("Indian Polity Notes", opened.getStringExtra("title"));

        PdfViewerActivity viewer = Robolectric.buildActivity(PdfViewerActivity.class, opened).setup().get();
        // viewer.file is set once the PDF is saved locally; its bytes must equal the stub file
        // exactly.
        waitFor(() -> viewer.file != null);
        assertArrayEquals(Files.readAllBytes(Path.of("stubs/server/pdfs/sample.pdf")), Files.readAllBytes(viewer.file.toPath()));
        // The viewer's pages sit in a LinearLayout inside a ScrollView under the content root.
        LinearLayout pages = (LinearLayout) ((ScrollView) ((android.view.ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        // pdfium's native library is built for Android devices: here it does not load, so the
        // viewer says it cannot draw the pages; on a device each page is an image.
        if (pages.getChildAt(0) instanceof ImageView) {
            // The stub PDF has two pages, so two ImageViews.
            assertEquals(2, pages.getChildCount());
        } else {
            assertEquals(viewer.getString(R.string.pdf_cannot_show), ((TextView) pages.getChildAt(0)).getText().toString());
        }
    }

    @Test
    public void classNotesListTheNotes() {
        // Built from a plain intent with no extras.
        NoteActivity activity = Robolectric.buildActivity(NoteActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NoteActivity.class)).setup().get();
        waitFor(() -> {
            RecyclerView list = activity.findViewById(R.id.recycler_view);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        assertEquals(List.of("CGL Previous Year Papers PDF"), rowTitles(activity.findViewById(R.id.recycler_view)));
    }

    /** Opens the screen as the home tiles do and waits until its list shows the given rows. */
    private static void lists(Class<? extends android.app.Activity> screen, int listId, List<String> rows) {
        android.app.Activity activity = Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
        // The loading text is resolved once so rows showing it can be dropped before comparing.
        String loading = activity.getString(R.string.loading);
        // The filtered titles must equal rows exactly and in order: titles ["A", loading] filter
        // to ["A"], which matches rows ["A"].
        waitFor(() -> activity.findViewById(listId) != null && rows.equals(rowTitles(activity.findViewById(listId)).stream()
                .filter(title -> !title.equals(loading)).collect(java.util.stream.Collectors.toList())));
    }

    @Test
    public void externalBooksSyllabusAndTimetableListTheirOwnMaterial() {
        lists(com.tornevo.core.activity.ExternalBookActivity.class, R.id.recycler_view, List.of("Lucent General Knowledge"));
        lists(com.tornevo.core.activity.SyllabusActivity.class, R.id.syllabus_recycler, List.of("SSC CGL Syllabus"));
        // The timetable asks for its next page whenever its last row shows, with a loading row.
        lists(com.tornevo.core.activity.TableActivity.class, R.id.youtube_list, List.of("SSC CGL Exam Timetable 2025"));
    }

    /** The first list under the view, or null. */
    private static RecyclerView listIn(View view) {
        // Depth first in child order: the view itself if it is a list, else the first list found
        // among its descendants; a non-group view yields null.
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (!(view instanceof android.view.ViewGroup)) return null;
        for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = listIn(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** The list of the study material tab's page of that class, once it shows rows. */
    private static RecyclerView page(StudyMaterialActivity activity, Class<?> type) {
        // The fragment in content_frame holds the tab pages as child fragments.
        androidx.fragment.app.Fragment study = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        for (androidx.fragment.app.Fragment f : study.getChildFragmentManager().getFragments()) {
            // Pages without a view yet are skipped; the first page of the type with a non-empty
            // list is returned, else null.
            if (type.isInstance(f) && f.getView() != null) {
                RecyclerView list = listIn(f.getView());
                if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0) return list;
            }
        }
        return null;
    }

    @Test
    public void theStudyMaterialTileShowsItsTabsAndTheirLists() {
        MainActivity main = startMain();
        waitFor(() -> main.findViewById(R.id.gridlist) != null && prefs().contains("configuration"));
        // HomeFragment is found by type here; findFirst().get() throws if there is none.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get();
        // Tile code 5 opens StudyMaterialActivity, as the next assertion checks.
        home.tileOnClick(5);
        Intent tile = shadowOf(main).getNextStartedActivity();
        assertEquals(StudyMaterialActivity.class.getName(), tile.getComponent().getClassName());
        StudyMaterialActivity activity = Robolectric.buildActivity(StudyMaterialActivity.class, tile).setup().get();
        TabLayout tabs = activity.findViewById(R.id.zone_tab_layout);
        List<String> titles = new java.util.ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(tabs.getTabAt(i).getText().toString());
        assertEquals(List.of("Notes", "Store", "Books", "Syllabus"), titles);

        // The Syllabus page is not awaited; only the notes, books and store lists are checked
        // below.
        waitFor(() -> page(activity, ClassNotesFragment.class) != null && page(activity, EBookFragment.class) != null
                && page(activity, StoreFragment.class) != null);
        assertEquals(List.of("CGL Previous Year Papers PDF"), rowTitles(page(activity, ClassNotesFragment.class)));
        assertEquals(List.of("Banking Awareness E-book", "Quantitative Aptitude E-book"), rowTitles(page(activity, EBookFragment.class)));
        List<String> products = rowTitles(page(activity, StoreFragment.class));
        // Ten products with the same first row as the home store's first page.
        assertEquals(10, products.size());
        assertEquals("Indian Polity Book", products.get(0));
    }

    private static List<String> tabTitles(TabLayout tabs) {
        List<String> titles = new java.util.ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(tabs.getTabAt(i).getText().toString());
        return titles;
    }

    @Test
    public void theCombinedStudyTabsShowOnlyTheListsThatHaveItems() {
        MainActivity main = startMain();
        waitFor(() -> main.findViewById(R.id.gridlist) != null && prefs().contains("configuration"));
        main.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.menu_combined_study));
        waitFor(() -> main.findViewById(R.id.study_tab_layout) != null);
        // Nothing loaded yet: only the store, which needs no list.
        assertEquals(List.of("Store"), tabTitles(main.findViewById(R.id.study_tab_layout)));

        // Opening the study material screen loads the notes and e-books before the combined tabs
        // are built again.
        main.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.menu_study_material));
        StudyMaterialActivity study = Robolectric.buildActivity(StudyMaterialActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor(() -> page(study, ClassNotesFragment.class) != null && page(study, EBookFragment.class) != null);
        // The combined view is left and opened again so its tabs are rebuilt after those loads.
        main.getSupportFragmentManager().popBackStackImmediate();
        main.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.menu_combined_study));
        // More than one tab means the loaded lists have been added, with the store still first.
        waitFor(() -> main.findViewById(R.id.study_tab_layout) != null && ((TabLayout) main.findViewById(R.id.study_tab_layout)).getTabCount() > 1);
        assertEquals(List.of("Store", "Notes", "Books", "Syllabus"), tabTitles(main.findViewById(R.id.study_tab_layout)));
    }

    @Test
    public void aFreeBookOpensItsPdfAndAPricedOneNotBoughtIsLocked() {
        // signIn("2") switches to the account for which the priced book is not bought.
        signIn("2");
        MainActivity main = startMain();
        waitFor(() -> main.findViewById(R.id.gridlist) != null && prefs().contains("configuration"));
        main.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.menu_study_material));
        StudyMaterialActivity study = Robolectric.buildActivity(StudyMaterialActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor(() -> page(study, EBookFragment.class) != null);
        RecyclerView books = page(study, EBookFragment.class);
        // The returned titles are dropped; the call is made for its effect on the list before its
        // children are read.
        rowTitles(books);
        TextView priced = books.getChildAt(1).findViewById(R.id.row_subtitle);
        // The price text uses the R.string.price format with "149", so the check follows the
        // resource's wording.
        assertEquals(List.of("Free", study.getString(R.string.price, "149")),
                List.of(((TextView) books.getChildAt(0).findViewById(R.id.row_subtitle)).getText().toString(), priced.getText().toString()));
        // The priced row opens a dialog naming the book instead of the viewer.
        books.getChildAt(1).performClick();
        assertEquals("Buy this course to open Quantitative Aptitude E-book.",
                ((TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // Null means the locked book started no activity.
        assertEquals(null, shadowOf(study).getNextStartedActivity());
        // The free row opens the viewer on the stub PDF from the test server.
        books.getChildAt(0).performClick();
        Intent pdf = shadowOf(study).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals(server.url() + "pdfs/sample.pdf", pdf.getStringExtra("url"));
    }
}
