/*
 * Groups five views: the root, the category and new-course lists, the new-courses heading and the
 * no-network notice. The caller passes them in and they are kept unchanged. No lookups happen
 * here, so the caller decides which view fills each field.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of fragment_home_exampur_style: the category grid, the featured courses and the
 * no-network notice.
 */
public final class CourseHomeBinding {
    public final RelativeLayout root;
    public final RecyclerView categoriesRv;
    public final RecyclerView newCoursesRv;
    public final TextView newCoursesHeading;
    public final LinearLayout noNetworkLayout;

    public CourseHomeBinding(RelativeLayout root, RecyclerView categoriesRv, RecyclerView newCoursesRv, TextView newCoursesHeading, LinearLayout noNetworkLayout) {
        this.root = root;
        this.categoriesRv = categoriesRv;
        this.newCoursesRv = newCoursesRv;
        this.newCoursesHeading = newCoursesHeading;
        this.noNetworkLayout = noNetworkLayout;
    }
}
