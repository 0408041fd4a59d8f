package app.binding;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * The views of the live interactive screen: its button, the question's image, and the gallery
 * (previous) and camera (next) buttons.
 */
public final class PlayerControlsBinding {
    public final RelativeLayout root;
    public final Button button;
    public final ImageView image;
    public final ImageButton previousButton;
    public final ImageButton nextButton;

    public PlayerControlsBinding(RelativeLayout root, Button button, ImageView image, ImageButton previousButton, ImageButton nextButton) {
        this.root = root;
        this.button = button;
        this.image = image;
        this.previousButton = previousButton;
        this.nextButton = nextButton;
    }
}
