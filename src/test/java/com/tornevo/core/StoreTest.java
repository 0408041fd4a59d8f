/*
 * Covers the store screens. openTile() calls HomeFragment.tileOnClick with a tile code, checks
 * which activity the recorded intent targets and builds it. list() waits for a visible, non-empty
 * list under an id, and tap() clicks a row by its row_title. The categorized flow walks
 * categories, sub-categories and products inside one StudyMaterialActivity, reusing
 * categorized_list for the first two levels and popping the back stack to return. The last test
 * replaces api_base_url so the category request gets no answer.
 */
package com.tornevo.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.HomeStoreActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The store: the categorized books tile's categories, a category's sub-categories and their
 * products; the books tile's store alone; the home's store.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreTest extends AppTest {

    private static <T extends Activity> T openTile(int code, Class<T> activity) {
        MainActivity main = startMain();
        waitFor(() -> main.findViewById(R.id.gridlist) != null);
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag(HomeFragment.TAG);
        // Calling tileOnClick directly needs no laid-out tile grid.
        home.tileOnClick(code);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(activity.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    /** The list shown now under the id, once it has rows. */
    private static RecyclerView list(Activity activity, int id) {
        waitFor(() -> {
            RecyclerView list = activity.findViewById(id);
            // isShown is true only while the list and every ancestor are visible and attached, so
            // a list in a hidden page does not end the wait.
            return list != null && list.isShown() && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        // The list is looked up again here, not kept from the lambda.
        return activity.findViewById(id);
    }

    private static void tap(RecyclerView list, String title) {
        // The returned titles are dropped; the call is made for its effect on the list before its
        // children are read.
        rowTitles(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Only the first row with a matching title is clicked; with none, the AssertionError
            // below names the title.
            if (title.equals(((android.widget.TextView) row.findViewById(R.id.row_title)).getText().toString())) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + title);
    }

    @Test
    public void theCategorizedBooksListTheProductsByCategory() {
        StudyMaterialActivity activity = openTile(37, StudyMaterialActivity.class);
        assertEquals(List.of("Books", "Stationery"), rowTitles(list(activity, R.id.categorized_list)));

        tap(list(activity, R.id.categorized_list), "Stationery");
        // The sub-categories reuse categorized_list, so the wait is on a row that only the new
        // level has.
        waitFor(() -> rowTitles(list(activity, R.id.categorized_list)).contains("Pens"));
        assertEquals(List.of("Notebooks", "Pens", "Sheets"), rowTitles(list(activity, R.id.categorized_list)));
        tap(list(activity, R.id.categorized_list), "Notebooks");
        assertEquals(List.of("Exam Notebook Set", "Study Planner"), rowTitles(list(activity, R.id.store_recycler)));

        // Two pops go from the products back past the sub-categories to the category list.
        activity.getSupportFragmentManager().popBackStackImmediate();
        activity.getSupportFragmentManager().popBackStackImmediate();
        tap(list(activity, R.id.categorized_list), "Books");
        waitFor(() -> rowTitles(list(activity, R.id.categorized_list)).contains("Polity"));
        // Books has eight sub-categories, Polity among them.
        assertEquals(8, rowTitles(list(activity, R.id.categorized_list)).size());
        tap(list(activity, R.id.categorized_list), "Polity");
        assertEquals(List.of("Indian Polity Book"), rowTitles(list(activity, R.id.store_recycler)));
    }

    @Test
    public void theBooksTileShowsTheStoreAloneWithoutTabs() {
        StudyMaterialActivity activity = openTile(19, StudyMaterialActivity.class);
        List<String> products = rowTitles(list(activity, R.id.store_recycler));
        assertEquals("Indian Polity Book", products.get(0));
        assertEquals(View.GONE, activity.findViewById(R.id.bottom_tab_layout).getVisibility());
    }

    @Test
    public void theHomeStoreListsTheProductsAPageAtATime() {
        HomeStoreActivity activity = openTile(24, HomeStoreActivity.class);
        List<String> products = rowTitles(list(activity, R.id.store_recycler));
        assertEquals("Indian Polity Book", products.get(0));
        // Ten rows are read, so only the first page is in the list.
        assertEquals(10, products.size());
    }

    @Test
    public void noAnswerForTheCategoriesShowsTheNoDataLayout() {
        MainActivity main = startMain();
        waitFor(() -> main.findViewById(R.id.gridlist) != null);
        // The pref is replaced after the main screen is up, so the category request gets no
        // answer; the no-data layout shows and the list is GONE.
        prefs().edit().putString("api_base_url", "http://127.0.0.1:9/").apply();
        main.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.menu_categorized_books));
        Intent intent = shadowOf(main).getNextStartedActivity();
        StudyMaterialActivity activity = Robolectric.buildActivity(StudyMaterialActivity.class, intent).setup().get();
        waitFor(() -> activity.findViewById(R.id.table_no_data_container).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.categorized_list).getVisibility());
    }
}
