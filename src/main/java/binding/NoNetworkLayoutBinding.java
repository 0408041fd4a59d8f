package binding;

import android.view.View;

/**
 * The view a screen shows when it is offline.
 */
public final class NoNetworkLayoutBinding {
    public final View root;

    private NoNetworkLayoutBinding(View root) {
        this.root = root;
    }

    public static NoNetworkLayoutBinding bind(View root) {
        return new NoNetworkLayoutBinding(root);
    }

    public View getRoot() {
        return root;
    }
}
