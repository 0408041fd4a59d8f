/*
 * Inflates the layout without attaching it, with parent used only for layout parameters. It then
 * returns the matching binding for the my-purchases or previous_fragment layout.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tornevo.core.R;

import app.binding.FragmentMyPurchasesBinding;

/**
 * Inflates a layout, unattached, and binds its views with the layout's binding class.
 */
public final class BindingInflater {
    private BindingInflater() {
    }

    public static Object inflate(ViewGroup parent, LayoutInflater inflater, int layoutId) {
        View root = inflater.inflate(layoutId, parent, false);
        if (layoutId == R.layout.fragment_my_purchases) {
            return FragmentMyPurchasesBinding.bind(root);
        }
        if (layoutId == R.layout.previous_fragment) {
            return app.binding.PreviousFragmentBinding.bind(root);
        }
        // Any other layout id throws with its resource name, after the layout has already been
        // inflated.
        throw new IllegalArgumentException("No binding for layout " + root.getResources().getResourceName(layoutId));
    }
}
