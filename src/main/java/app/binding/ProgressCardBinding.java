/*
 * Holds a CircularProgressBar, a Button and a label TextView together with their RelativeLayout
 * root, all as final fields assigned once by the constructor.
 */
package app.binding;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class ProgressCardBinding {
    public final CircularProgressBar progress;
    public final Button button;
    public final TextView label;
    public final RelativeLayout root;

    public ProgressCardBinding(RelativeLayout root, Button button, CircularProgressBar progress, TextView label) {
        this.root = root;
this.button = button;
this.progress = progress;
this.label = label;
    }
}
