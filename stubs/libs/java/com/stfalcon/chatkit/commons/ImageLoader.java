// Stand-in for chatkit (com.stfalcon.chatkit): loads an image address into a view, as the app chooses.
package com.stfalcon.chatkit.commons;

import android.widget.ImageView;

public interface ImageLoader {
    void loadImage(ImageView imageView, String url, Object payload);
}
