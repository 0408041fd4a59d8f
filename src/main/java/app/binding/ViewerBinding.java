/*
 * Wraps a plain-text question view. bind keeps the root and finds the TextView by id inside it,
 * and the private constructor leaves bind as the only way in.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import com.tornevo.core.R;

/**
 * The views of test_viewer_text: a question's plain text.
 */
public final class ViewerBinding {
    public final View root;
    public final TextView textView;

    private ViewerBinding(View root, TextView textView) {
        this.root = root;
        this.textView = textView;
    }

    public static ViewerBinding bind(View root) {
        // If viewer_text is absent from root, textView is null.
        return new ViewerBinding(root, root.findViewById(R.id.viewer_text));
    }

    public View getRoot() {
        return root;
    }
}
