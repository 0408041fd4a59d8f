package image;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads a picture from its address into an image view; an empty address leaves the view as it is.
 */
public final class ImageLoader {
    private ImageLoader() {
    }

    public static void load(View view, String url) {
        if (view instanceof ImageView && !TextUtils.isEmpty(url)) {
            Glide.with(view).load(url).into((ImageView) view);
        }
    }
}
