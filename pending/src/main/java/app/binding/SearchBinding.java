/*
 * Keeps the input field, a linear layout, a recycler view and a SubscriptionStore of a
 * search-style layout together in final fields. The constructor takes a RelativeLayout first and
 * assigns the rest as given, without checking for null.
 */
package app.binding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.network.SubscriptionStore;

/**
 * View binding holding a text input and a list.
 */
public final class SearchBinding {
    public final EditText inputText;
    public final LinearLayout linearLayout;
    public final RecyclerView recyclerView;
    public final SubscriptionStore content;

    public SearchBinding(RelativeLayout rootLayout, LinearLayout linearLayout, RecyclerView recyclerView, EditText inputText, SubscriptionStore content) {
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.inputText = inputText;
        this.content = content;
    }
}
