/*
 * Holds an EditText, a ProgressBar and a LinearLayout container as final fields. The first
 * LinearLayout argument, content, is a separate parameter from container and is not stored.
 */
package app.binding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

public final class UploadBinding {
    public final ProgressBar progress;
    public final EditText input;
    public final LinearLayout container;

    public UploadBinding(LinearLayout content, EditText input, ProgressBar progress, LinearLayout container) {
        this.input = input;
this.progress = progress;
this.container = container;
    }
}
