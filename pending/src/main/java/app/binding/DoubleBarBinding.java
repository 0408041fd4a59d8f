/*
 * Holds references to two linear-layout bars, a recycler view and a SubscriptionStore so callers
 * can reach them through one object; the constructor only assigns its arguments to final fields.
 */
package app.binding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.network.SubscriptionStore;

/**
 * View binding holding two bars and a list.
 */
public final class DoubleBarBinding {
    public final LinearLayout bottomBar;
    public final LinearLayout topBar;
    public final RecyclerView recyclerView;
    public final SubscriptionStore content;

    public DoubleBarBinding(LinearLayout topBar, LinearLayout bottomBar, RecyclerView recyclerView, SubscriptionStore content) {
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.recyclerView = recyclerView;
        this.content = content;
    }
}
