/*
 * Holds final references to a message EditText, two RecyclerViews, a ProgressBar, an ImageView, an
 * EmptyStateBinding and a SubscriptionStore footer, all set once at construction.
 */
package app.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.network.SubscriptionStore;
import views.EmptyStateBinding;

public final class ChatBinding2 {
    public final EditText messageInput;
    public final RecyclerView list;
    public final RecyclerView secondaryList;
    public final EmptyStateBinding viewModel;
    public final SubscriptionStore footer;
    public final ProgressBar progress;
    public final ImageView image;

    /**
     * The LinearLayout root is accepted but no field keeps it, so callers that need the root must
     * hold it themselves.
     */
    public ChatBinding2(LinearLayout root, RecyclerView list, EmptyStateBinding viewModel, ProgressBar progress, ImageView image, RecyclerView secondaryList, EditText messageInput, SubscriptionStore footer) {
        this.list = list;
this.viewModel = viewModel;
this.progress = progress;
this.image = image;
this.secondaryList = secondaryList;
this.messageInput = messageInput;
this.footer = footer;
    }
}
