package navigation;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Shows a screen in a container of the activity, in place of what the container held.
 */
public final class FragmentLoader {

    private FragmentLoader() {
    }

    public static void load(Context activity, int containerId, Fragment fragment, String tag) {
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment, tag).commitAllowingStateLoss();
    }

    /**
     * Shows a screen in a container of the activity, in place of what the container held.
     */
    public static void showFragment(Context activity, int containerId, Fragment fragment, String tag) {
        load(activity, containerId, fragment, tag);
    }

    public static Drawable loadDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }

    /** The drawable, under the name the solution screen calls. */
    public static Drawable getDrawable(Context context, int id) {
        return loadDrawable(context, id);
    }
}
