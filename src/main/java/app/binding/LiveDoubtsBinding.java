/*
 * Holds the views of a live-class doubt form: a lock image, the pick-photo row with gallery and
 * camera buttons, the photo preview with its remove button, and submit. All ten references come in
 * through the constructor and stay in final fields, and getRoot returns the outer RelativeLayout.
 */
package app.binding;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * The views of live_doubts: the photo picker of a live-class doubt, its preview and the lock shown before purchase.
 */
public final class LiveDoubtsBinding {
    public final RelativeLayout root;
    public final LinearLayout contentLayout;
    public final ImageView lockImage;
    public final LinearLayout pickPhotoLayout;
    public final ImageButton galleryButton;
    public final RelativeLayout photoLayout;
    public final ImageView photoPreview;
    public final Button removePhotoButton;
    public final ImageButton cameraButton;
    public final Button submitButton;

    /**
     * galleryButton and cameraButton share the ImageButton type, and removePhotoButton and
     * submitButton share the Button type. The caller must keep this exact order, because a swap
     * still compiles.
     */
    public LiveDoubtsBinding(RelativeLayout root, LinearLayout contentLayout, ImageView lockImage, LinearLayout pickPhotoLayout, ImageButton galleryButton, RelativeLayout photoLayout, ImageView photoPreview, Button removePhotoButton, ImageButton cameraButton, Button submitButton) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.lockImage = lockImage;
        this.pickPhotoLayout = pickPhotoLayout;
        this.galleryButton = galleryButton;
        this.photoLayout = photoLayout;
        this.photoPreview = photoPreview;
        this.removePhotoButton = removePhotoButton;
        this.cameraButton = cameraButton;
        this.submitButton = submitButton;
    }

    /**
     * Returns the first constructor argument unchanged.
     */
    public RelativeLayout getRoot() {
        return root;
    }
}
