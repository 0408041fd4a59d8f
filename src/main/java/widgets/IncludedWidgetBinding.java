/*
 * Collects the testimonials section's views from an inflated root: bind finds the inner block and
 * its list by id through HomeIncludeBinding.required, then passes them with the root to the
 * private constructor, which stores each view under two field names, so either name reaches the
 * same object.
 */
package widgets;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;

/**
 * The views of home_testimonials: the section (root) and, inside it, the testimonials block and
 * its list. The main home reads them as rootLayout, testimonialsContainer and testimonialsList.
 */
public final class IncludedWidgetBinding {
    public final LinearLayout root;
    public final LinearLayout testimonialsLayout;
    public final RecyclerView testimonialsRecycler;
    public final LinearLayout rootLayout;
    public final LinearLayout testimonialsContainer;
    public final RecyclerView testimonialsList;

    private IncludedWidgetBinding(LinearLayout root, LinearLayout testimonialsLayout, RecyclerView testimonialsRecycler) {
        this.root = rootLayout = root;
        this.testimonialsLayout = testimonialsContainer = testimonialsLayout;
        this.testimonialsRecycler = testimonialsList = testimonialsRecycler;
    }

    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static IncludedWidgetBinding bind(@NonNull View rootView) {
        LinearLayout layout = (LinearLayout) databinding.HomeIncludeBinding.required(R.id.testimonials_layout, rootView);
        RecyclerView recycler = (RecyclerView) databinding.HomeIncludeBinding.required(R.id.testimonials_recycler, rootView);
        // The root is cast without a check, so a root view that is not a LinearLayout makes bind
        // throw ClassCastException.
        return new IncludedWidgetBinding((LinearLayout) rootView, layout, recycler);
    }
}
