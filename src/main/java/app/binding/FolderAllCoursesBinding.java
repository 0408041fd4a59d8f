/*
 * Gathers the folder-courses screen's views. Eight are passed to the constructor and one more,
 * loginButton, is looked up from root. Every field is final, so a screen reads them directly once
 * construction is done.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.R;

import views.EmptyStateBinding;

/**
 * The views of layout_new_folder_courses_screen: the search bar with its search button and the
 * YouTube connect bar (its title and button), then the folder courses, refreshable, or their empty
 * message.
 */
public final class FolderAllCoursesBinding {
    public final LinearLayout root;
    public final LinearLayout searchBarContainer;
    public final FrameLayout actionFrame;
    public final FrameLayout chromeFrame;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final EmptyStateBinding emptyState;
    public final SwipeRefreshLayout swipeRefresh;
    public final View loginButton;

    public FolderAllCoursesBinding(LinearLayout root, LinearLayout searchBarContainer, FrameLayout actionFrame, FrameLayout chromeFrame,
                                   RecyclerView recyclerView, TextView titleText, EmptyStateBinding emptyState, SwipeRefreshLayout swipeRefresh) {
        this.root = root;
        this.searchBarContainer = searchBarContainer;
        this.actionFrame = actionFrame;
        this.chromeFrame = chromeFrame;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.emptyState = emptyState;
        this.swipeRefresh = swipeRefresh;
        // Found by the id signOutimage under root at construction rather than passed in.
        // findViewById returns null when root holds no view with that id, so loginButton may be
        // null, and it is typed as a plain View.
        this.loginButton = root.findViewById(R.id.signOutimage);
    }
}
