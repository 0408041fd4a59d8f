/*
 * Inflates the search_list layout and binds its parts: a search bar with input, clear and avatar
 * images, an included EmptyStateBinding and HeaderBinding, and a refreshable recycler view.
 * inflate checks ten ids in a fixed order by calling g on the new root. It throws
 * NullPointerException with the resource name for the first one that returns null and builds the
 * binding only when all ten pass.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.R;

import views.EmptyStateBinding;

/**
 * View binding holding a search bar and a refreshable list.
 */
public final class SearchListBinding {
    public final EditText searchInput;
    public final ImageView clearButton;
    public final ImageView avatarImage;
    public final LinearLayout rootLayout;
    public final EmptyStateBinding toolbar;
    public final HeaderBinding header;
    public final RecyclerView recyclerView;
    public final RelativeLayout searchBar;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Parameter order differs from field order. The avatar, search input and clear button come in
     * that sequence, two ImageViews around an EditText.
     */
    public SearchListBinding(LinearLayout rootLayout, EmptyStateBinding toolbar, HeaderBinding header, ImageView avatarImage, EditText searchInput, ImageView clearButton, RelativeLayout searchBar, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        this.searchInput = searchInput;
        this.clearButton = clearButton;
        this.avatarImage = avatarImage;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.header = header;
        this.recyclerView = recyclerView;
        this.searchBar = searchBar;
        this.swipeRefresh = swipeRefresh;
    }

    @NonNull
    public static SearchListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with a null parent and attachToRoot false, so the root has no parent and no
        // parent layout params; the caller must add it to its own container.
        View rootView = inflater.inflate(R.layout.search_list, null, false);
        int id;
        id = R.id.search_toolbar;
        // The included toolbar is checked as a plain View before it is handed to
        // EmptyStateBinding.bind, so a missing include is reported here under this id's name.
        View search_toolbar_ = com.bumptech.glide.d_2.g(id, rootView);
        if (search_toolbar_ == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        EmptyStateBinding search_toolbar = EmptyStateBinding.bind(search_toolbar_);
        id = R.id.header;
        // The included header follows the same pattern: the null check keeps HeaderBinding.bind
        // from receiving null.
        View header_ = com.bumptech.glide.d_2.g(id, rootView);
        if (header_ == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        HeaderBinding header = HeaderBinding.bind(header_);
        id = R.id.avatar_image;
        ImageView avatarImage = (ImageView) com.bumptech.glide.d_2.g(id, rootView);
        if (avatarImage == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        id = R.id.search_input;
        EditText searchInput = (EditText) com.bumptech.glide.d_2.g(id, rootView);
        if (searchInput == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        // This id is given as a raw number rather than an R constant, but it is checked and
        // reported the same way. The result is cast to ImageView, so a different view type there
        // throws ClassCastException.
        id = 2131363675;
        ImageView clearButton = (ImageView) com.bumptech.glide.d_2.g(id, rootView);
        if (clearButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        id = R.id.search_bar;
        RelativeLayout searchBar = (RelativeLayout) com.bumptech.glide.d_2.g(id, rootView);
        if (searchBar == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        // Required to be present, but not kept in the binding
        id = 2131363992;
        Button button = (Button) com.bumptech.glide.d_2.g(id, rootView);
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        id = R.id.recycler_view;
        RecyclerView recyclerView = (RecyclerView) com.bumptech.glide.d_2.g(id, rootView);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        id = R.id.swipe_refresh;
        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) com.bumptech.glide.d_2.g(id, rootView);
        if (swipeRefresh == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        // Required to be present, but not kept in the binding
        id = 2131364459;
        RelativeLayout bottomLayout = (RelativeLayout) com.bumptech.glide.d_2.g(id, rootView);
        if (bottomLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // The argument order must match the constructor, which takes the toolbar and header
        // bindings before the image and input views. Casting rootView requires the inflated
        // layout's top element to be a LinearLayout, or it throws ClassCastException.
        return new SearchListBinding((LinearLayout) rootView, search_toolbar, header, avatarImage, searchInput, clearButton, searchBar, recyclerView, swipeRefresh);
    }

}
