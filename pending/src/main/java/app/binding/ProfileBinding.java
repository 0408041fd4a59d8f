/*
 * Holds a CircleImageView avatar, a name TextView, a RecyclerView, an EmptyStateBinding and a
 * SubscriptionStore as final fields set once.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;
import app.network.SubscriptionStore;
import views.EmptyStateBinding;

public final class ProfileBinding {
    public final CircleImageView avatar;
    public final EmptyStateBinding viewModel;
    public final RecyclerView list;
    public final TextView name;
    public final SubscriptionStore content;

    /**
     * Every argument except the LinearLayout root is stored unchanged in the field of the same
     * name.
     */
    public ProfileBinding(LinearLayout root, CircleImageView avatar, EmptyStateBinding viewModel, RecyclerView list, TextView name, SubscriptionStore content) {
        this.avatar = avatar;
this.viewModel = viewModel;
this.list = list;
this.name = name;
this.content = content;
    }
}
