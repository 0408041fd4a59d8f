package app.databinding.util;

import android.widget.TextView;

/**
 * Writes a bound value into a view.
 */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    public static void setText(TextView view, CharSequence text) {
        view.setText(text);
    }
}
