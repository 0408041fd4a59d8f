/*
 * Inflates the tab_pager layout and binds its tabs, view pager, heading layout with its image, and
 * two floating action buttons. inflate calls g on the new root for six ids in turn and throws
 * NullPointerException naming the first one that yields null. It then passes the results to the
 * constructor, which stores them in final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.tornevo.core.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding holding tabs, a pager, a heading and two action buttons.
 */
public final class TabPagerBinding2 {
    public final FloatingActionButton fab;
    public final RelativeLayout layout;
    public final FloatingActionButton fabSecond;
    public final RelativeLayout rootLayout;
    public final ImageView imageView;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    /**
     * There are two FloatingActionButton parameters and two RelativeLayouts. fab comes before
     * fabSecond and the root before the heading layout, and a swap would compile silently.
     */
    public TabPagerBinding2(RelativeLayout rootLayout, FloatingActionButton fab, TabLayout tabLayout, ViewPager viewPager, RelativeLayout layout, ImageView imageView, FloatingActionButton fabSecond) {
        this.rootLayout = rootLayout;
        this.fab = fab;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.layout = layout;
        this.imageView = imageView;
        this.fabSecond = fabSecond;
    }

    @NonNull
    public static TabPagerBinding2 inflate(@NonNull LayoutInflater inflater) {
        // No parent and attachToRoot false, so the returned root is detached and the caller must
        // add binding.rootLayout to a container itself.
        View rootView = inflater.inflate(R.layout.tab_pager, null, false);
        int id;
        id = R.id.fab;
        FloatingActionButton fab = (FloatingActionButton) com.bumptech.glide.d_2.g(id, rootView);
        if (fab == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        id = R.id.tabs;
        TabLayout tabLayout = (TabLayout) com.bumptech.glide.d_2.g(id, rootView);
        if (tabLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        id = R.id.view_pager;
        ViewPager viewPager = (ViewPager) com.bumptech.glide.d_2.g(id, rootView);
        if (viewPager == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        // The heading container and its image are both required, so a layout without a heading
        // fails here before any later view is checked.
        id = R.id.heading;
        RelativeLayout layout = (RelativeLayout) com.bumptech.glide.d_2.g(id, rootView);
        if (layout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        id = R.id.heading_image;
        ImageView imageView = (ImageView) com.bumptech.glide.d_2.g(id, rootView);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        id = R.id.fabSecond;
        FloatingActionButton fabSecond = (FloatingActionButton) com.bumptech.glide.d_2.g(id, rootView);
        if (fabSecond == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // The root is cast to RelativeLayout, so the tab_pager layout's top element must be one.
        // The heading layout is passed as layout, separate from the root.
        return new TabPagerBinding2((RelativeLayout) rootView, fab, tabLayout, viewPager, layout, imageView, fabSecond);
    }


}
