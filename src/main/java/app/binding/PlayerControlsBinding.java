/*
 * Holds a Button, an ImageView, and previous and next ImageButtons as final fields set once.
 */
package app.binding;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public final class PlayerControlsBinding {
    public final Button button;
    public final ImageButton previousButton;
    public final ImageButton nextButton;
    public final ImageView image;

    /**
     * The RelativeLayout root is not stored. The ImageButtons are passed previous first, then
     * next.
     */
    public PlayerControlsBinding(RelativeLayout root, Button button, ImageView image, ImageButton previousButton, ImageButton nextButton) {
        this.button = button;
this.image = image;
this.previousButton = previousButton;
this.nextButton = nextButton;
    }
}
