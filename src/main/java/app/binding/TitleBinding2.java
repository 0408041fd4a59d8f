/*
 * Keeps only a title TextView. The ConstraintLayout root passed to the constructor is not stored.
 */
package app.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class TitleBinding2 {
    public final TextView title;

    public TitleBinding2(ConstraintLayout root, TextView title) {
        this.title = title;
    }
}
