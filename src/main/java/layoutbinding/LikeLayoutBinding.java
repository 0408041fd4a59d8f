/*
 * Binds the like button. The root view is the button itself, and the icon and count are found
 * inside it by id. Each view is also stored under a second name (container, icon, label), so
 * callers can use either.
 */
package layoutbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornevo.core.R;

/**
 * The like button, whose root is the button itself (also likeContainer), with its icon and count.
 */
public final class LikeLayoutBinding {
    public final LinearLayout likeButton;
    public final LinearLayout likeContainer;
    public final ImageView likeIcon;
    public final TextView likeCount;
    public final View container;
    public final View icon;
    public final View label;

    private LikeLayoutBinding(LinearLayout likeButton) {
        this.likeButton = likeContainer = likeButton;
        likeIcon = likeButton.findViewById(R.id.like_icon);
        likeCount = likeButton.findViewById(R.id.like_count);
        container = likeButton;
        icon = likeIcon;
        label = likeCount;
    }

    public static LikeLayoutBinding bind(View root) {
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        return new LikeLayoutBinding((LinearLayout) root);
    }
}
