/*
 * Holds a linear-layout root and five image views as final fields, named first to fifth in the
 * order the constructor takes them.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * View binding holding five images.
 */
public final class ImageGridBinding {
    public final ImageView fifthImage;
    public final ImageView fourthImage;
    public final LinearLayout rootLayout;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;

    /**
     * All five image parameters share one type, so swapping two arguments compiles but binds the
     * wrong image.
     */
    public ImageGridBinding(LinearLayout rootLayout, ImageView firstImage, ImageView secondImage, ImageView thirdImage, ImageView fourthImage, ImageView fifthImage) {
        this.rootLayout = rootLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
    }
}
