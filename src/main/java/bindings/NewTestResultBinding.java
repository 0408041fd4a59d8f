/*
 * Keeps the result screen's search views and question list, passed in already found; getRoot
 * returns the top layout the caller supplied.
 */
package bindings;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

/**
 * The views of new_test_result: the question-number search over the result's question list.
 */
public final class NewTestResultBinding {
    public final LinearLayout rootView;
    public final ImageView searchButton;
    public final MaterialCardView searchLayout;
    public final EditText searchEditText;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    /**
     * Only stores references. Whether the search card starts shown or hidden and what the progress
     * bar shows is set by the code that uses this binding.
     */
    public NewTestResultBinding(LinearLayout rootView, ImageView searchButton, MaterialCardView searchLayout, EditText searchEditText, ProgressBar progressBar, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.searchButton = searchButton;
        this.searchLayout = searchLayout;
        this.searchEditText = searchEditText;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
