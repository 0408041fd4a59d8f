/*
 * Keeps the PDF notes screen's views as the caller hands them in. Nothing is looked up or checked,
 * and each argument lands in the field of the same name.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The views of pdf_notes_dynamic: a category's PDF notes, their no-result block and a progress bar.
 */
public final class PdfNotesDynamicBinding {
    /**
     * Private, unlike the other fields, so outside code reaches the root only through getRoot.
     */
    private final FrameLayout root;
    public final RelativeLayout noResultLayout;
    public final ImageView noResultImage;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Stores references only; a null argument stays null in its field.
     */
    public PdfNotesDynamicBinding(FrameLayout root, RelativeLayout noResultLayout, ImageView noResultImage, ProgressBar progressBar, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        this.root = root;
        this.noResultLayout = noResultLayout;
        this.noResultImage = noResultImage;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    public FrameLayout getRoot() {
        return root;
    }
}
