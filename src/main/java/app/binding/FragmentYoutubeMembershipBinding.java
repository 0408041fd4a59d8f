package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views of fragment_youtube_membership: the connect or disconnect button and its label.
 */
public final class FragmentYoutubeMembershipBinding {
    public final LinearLayout root;
    public final LinearLayout connectLayout;
    public final TextView connectText;

    public FragmentYoutubeMembershipBinding(LinearLayout root, LinearLayout connectLayout, TextView connectText) {
        this.root = root;
        this.connectLayout = connectLayout;
        this.connectText = connectText;
    }
}
