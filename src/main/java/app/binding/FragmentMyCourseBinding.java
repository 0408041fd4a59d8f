/*
 * Holds the seven views of the my-course screen in final fields, so callers can read them without
 * looking them up again. The constructor only stores the references it is given. It does no
 * lookup, cast or null check, so the code that inflates the layout must pass every view.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The views of fragment_my_course.
 */
public final class FragmentMyCourseBinding {
    public final ConstraintLayout root;
    public final TextView allCoursesButton;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final ImageView noDataImage;
    public final LinearLayout noDataLayout;
    public final LinearLayout noNetworkLayout;

    /**
     * Each argument goes into the field of the same name. A null argument leaves that field null
     * for the binding's whole life.
     */
    public FragmentMyCourseBinding(ConstraintLayout root, TextView allCoursesButton, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, ImageView noDataImage, LinearLayout noDataLayout, LinearLayout noNetworkLayout) {
        this.root = root;
        this.allCoursesButton = allCoursesButton;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.noDataImage = noDataImage;
        this.noDataLayout = noDataLayout;
        this.noNetworkLayout = noNetworkLayout;
    }
}
