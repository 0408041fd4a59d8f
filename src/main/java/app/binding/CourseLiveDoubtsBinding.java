/*
 * Keeps ten views: the camera and gallery buttons, a preview with its close button, a send button
 * and the lock image. The constructor only stores what it is given, and getRoot hands back the
 * same root it received.
 */
package app.binding;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * The views of course_live_doubts: the photo picker of a course's live doubt, its preview and the lock shown before purchase.
 */
public final class CourseLiveDoubtsBinding {
    public final RelativeLayout root;
    public final LinearLayout rootLayout;
    public final ImageView lockedLayout;
    public final LinearLayout uploadLayout;
    public final ImageButton galleryButton;
    public final RelativeLayout previewLayout;
    public final ImageView previewImage;
    public final Button closePreviewButton;
    public final ImageButton cameraButton;
    public final Button sendButton;

    /**
     * The ImageButtons and Buttons arrive in the order gallery, closePreview, camera, send, with
     * other views between them, so these argument positions must be kept in step with every
     * caller.
     */
    public CourseLiveDoubtsBinding(RelativeLayout root, LinearLayout rootLayout, ImageView lockedLayout, LinearLayout uploadLayout, ImageButton galleryButton, RelativeLayout previewLayout, ImageView previewImage, Button closePreviewButton, ImageButton cameraButton, Button sendButton) {
        this.root = root;
        this.rootLayout = rootLayout;
        this.lockedLayout = lockedLayout;
        this.uploadLayout = uploadLayout;
        this.galleryButton = galleryButton;
        this.previewLayout = previewLayout;
        this.previewImage = previewImage;
        this.closePreviewButton = closePreviewButton;
        this.cameraButton = cameraButton;
        this.sendButton = sendButton;
    }

    /**
     * Returns root, the outer RelativeLayout passed first, not rootLayout.
     */
    public RelativeLayout getRoot() {
        return root;
    }
}
