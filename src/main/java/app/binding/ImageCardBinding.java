/*
 * Holds an ImageView together with its RelativeLayout root, both as final fields set once.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

public final class ImageCardBinding {
    public final ImageView image;
    public final RelativeLayout root;

    public ImageCardBinding(RelativeLayout root, ImageView image) {
        this.root = root;
this.image = image;
    }
}
