/*
 * Holds an instructor page's scroll root, its content and bottom containers, an image, and the
 * search box with its frame. The constructor only stores the six references passed in, and the
 * binding adds no lookup or check of its own.
 */
package app.binding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * The views of an instructor's page that its code keeps: the course list and the search box.
 */
public final class InstructorFragmentBinding {
    public final ScrollView root;
    public final FrameLayout contentLayout;
    public final LinearLayout bottomLayout;
    public final ImageView imageView;
    public final FrameLayout searchLayout;
    public final EditText searchText;

    /**
     * contentLayout and searchLayout are both FrameLayout, so a caller can pass them the wrong way
     * round and still compile.
     */
    public InstructorFragmentBinding(ScrollView root, FrameLayout contentLayout, LinearLayout bottomLayout,
                                     ImageView imageView, FrameLayout searchLayout, EditText searchText) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
        this.imageView = imageView;
        this.searchLayout = searchLayout;
        this.searchText = searchText;
    }
}
