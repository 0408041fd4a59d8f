/*
 * Holds a submit MaterialButton, a search EditText and a results RecyclerView together with their
 * RelativeLayout root as final fields.
 */
package app.binding;

import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public final class SearchBinding2 {
    public final MaterialButton submitButton;
    public final RecyclerView results;
    public final EditText searchInput;
    public final RelativeLayout root;

    /**
     * Arguments come as root, button, input, results, and each is stored unchanged with no null
     * checks.
     */
    public SearchBinding2(RelativeLayout root, MaterialButton submitButton, EditText searchInput, RecyclerView results) {
        this.root = root;
this.submitButton = submitButton;
this.searchInput = searchInput;
this.results = results;
    }
}
