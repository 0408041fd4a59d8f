/*
 * Keeps a floating action button, a RecyclerView, a title and an empty-text TextView, a
 * LinearLayout, a FrameLayout and a SubscriptionStore as final fields set once.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.network.SubscriptionStore;

public final class FabListBinding {
    public final FloatingActionButton fab;
    public final TextView title;
    public final LinearLayout container;
    public final TextView emptyText;
    public final RecyclerView list;
    public final SubscriptionStore content;
    public final FrameLayout frame;

    /**
     * The RelativeLayout root is taken but not stored. Each other argument goes to the field of
     * the same name, with no null checks.
     */
    public FabListBinding(RelativeLayout root, FrameLayout frame, FloatingActionButton fab, TextView title, LinearLayout container, TextView emptyText, RecyclerView list, SubscriptionStore content) {
        this.frame = frame;
this.fab = fab;
this.title = title;
this.container = container;
this.emptyText = emptyText;
this.list = list;
this.content = content;
    }
}
