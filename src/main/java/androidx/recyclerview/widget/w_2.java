/*
 * Decides, on each scroll of a list, whether the screen that owns it should fetch more rows,
 * choosing the screen by the case number given at construction. Case 11 leaves the whole decision
 * to the home video screen's own end check. Every other case first needs a downward scroll under a
 * LinearLayoutManager. Most then pair an at-end test with the screen's loading flag, so a page
 * request is not repeated while a fetch is still running. Cases 15, 20 and 24 serve the live
 * class, quiz list and OMR result screens.
 */
package androidx.recyclerview.widget;

import androidx.annotation.NonNull;

import com.tornevo.core.fragment.FolderCourseContentsFragment;
import com.tornevo.core.fragment.FolderFreeCourseFragment;
import com.tornevo.core.fragment.HomeVideoFragment;

/**
 * The scroll listener of the app's paged lists; which screen it serves is told by its case: 3, the course home's featured courses, 9, a
 * folder course's contents, and 10, the free folder courses, load the next page once the last row
 * shows; 11, the home videos, loads the next page when the third row from the end shows.
 */
public class w_2 extends RecyclerView.OnScrollListener {
    private final Object owner;
    /**
     * owner is cast to the screen type its case expects, so an owner that does not match which
     * fails with a ClassCastException on the first scroll; a which that matches no case makes the
     * listener do nothing.
     */
    private final int which;

    public w_2(Object owner, int which) {
        this.owner = owner;
        this.which = which;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // This is checked before the direction test, so this case also reacts to upward and
        // zero-distance scrolls.
        if (which == 11) {
            HomeVideoFragment fragment = (HomeVideoFragment) owner;
            if (HomeVideoFragment.runIsLastItem(fragment, recyclerView)) {
                HomeVideoFragment.runAddData(fragment);
            }
            return;
        }
        if (dy <= 0 || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int last = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
        // Example: with 20 rows and last completely visible position 19, atEnd is true; if row 19
        // is only partly shown, it stays false. Case 15 ignores this and uses its screen's own
        // check.
        boolean atEnd = recyclerView.getAdapter() != null && last == recyclerView.getAdapter().getItemCount() - 1;
        if (which == 9) {
            FolderCourseContentsFragment fragment = (FolderCourseContentsFragment) owner;
            if (atEnd && !fragment.isLoading() && !fragment.isSearch()) {
                fragment.addData();
            }
        } else if (which == 3) {
            com.tornevo.core.fragment.CourseHomeFragment fragment = (com.tornevo.core.fragment.CourseHomeFragment) owner;
            if (atEnd && com.tornevo.core.fragment.CourseHomeFragment.isPaginationEnabled(fragment)
                    && !com.tornevo.core.fragment.CourseHomeFragment.getIsLoading(fragment)) {
                com.tornevo.core.fragment.CourseHomeFragment.runAddData(fragment);
            }
        } else if (which == 10) {
            FolderFreeCourseFragment fragment = (FolderFreeCourseFragment) owner;
            if (atEnd && !fragment.isLoading()) {
                fragment.addData();
            }
        } else if (which == 15) {
            com.tornevo.core.fragment.NavigationLiveClassFragment fragment = (com.tornevo.core.fragment.NavigationLiveClassFragment) owner;
            if (com.tornevo.core.fragment.NavigationLiveClassFragment.isLastItemVisible(fragment, recyclerView)) {
                com.tornevo.core.fragment.NavigationLiveClassFragment.loadMoreLiveClasses(fragment);
            }
        } else if (which == 20) {
            com.tornevo.core.fragment.QuizListFragment fragment = (com.tornevo.core.fragment.QuizListFragment) owner;
            if (atEnd && !com.tornevo.core.fragment.QuizListFragment.isLoading(fragment)) {
                com.tornevo.core.fragment.QuizListFragment.addData(fragment);
            }
        } else if (which == 24) {
            com.tornevo.core.fragment.TestOmrResultFragment fragment = (com.tornevo.core.fragment.TestOmrResultFragment) owner;
            if (atEnd && !fragment.isLoading) {
                fragment.addData();
            }
        }
    }
}
