/*
 * Inflates activity_super_test without a parent and looks up its toolbar and fragment container
 * once, so screens reach them through fields instead of repeated lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.tornevo.core.R;

/**
 * The views of activity_super_test: a toolbar over the container of the hosted fragment.
 */
public final class ActivitySuperTestBinding {
    public final LinearLayout root;
    public final Toolbar toolbar;
    public final FrameLayout fragmentContainer;

    private ActivitySuperTestBinding(LinearLayout root) {
        this.root = root;
        toolbar = root.findViewById(R.id.toolbar);
        fragmentContainer = root.findViewById(R.id.fragment_container);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActivitySuperTestBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no layout parameters until the caller attaches it; the
        // cast needs the layout's root to be a LinearLayout.
        return new ActivitySuperTestBinding((LinearLayout) inflater.inflate(R.layout.activity_super_test, null, false));
    }
}
