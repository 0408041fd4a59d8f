/*
 * Binds a LinearLayout root together with a SubscriptionStore that SubscriptionStore.bind builds
 * from the toolbar view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.tornevo.core.R;
import com.bumptech.glide.d_2;

import app.network.SubscriptionStore;

public final class ToolbarBinding {
    public final LinearLayout root;
    public final SubscriptionStore toolbar;

    public ToolbarBinding(LinearLayout root, SubscriptionStore toolbar) {
        this.root = root;
this.toolbar = toolbar;
    }

    /**
     * Inflates R.layout.activity_edit_profile with no parent, then checks R.id.container and
     * R.id.toolbar in that order. id is updated before each check, so the NullPointerException
     * names whichever lookup first returned null. The container is only checked, not kept. The
     * root is cast to LinearLayout.
     */
    public static ToolbarBinding inflateToolbar(LayoutInflater inflater) { View view = inflater.inflate(R.layout.activity_edit_profile, null, false); int id = R.id.container; FrameLayout container = (FrameLayout) d_2.g(R.id.container, view); if (container != null) { id = R.id.toolbar; View toolbarView = d_2.g(R.id.toolbar, view); if (toolbarView != null) { return new ToolbarBinding((LinearLayout) view, SubscriptionStore.bind(toolbarView)); } } String msg = view.getResources().getResourceName(id); throw new NullPointerException("Missing required view with ID: ".concat(msg)); }
}
