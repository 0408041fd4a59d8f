package navigation;

import android.content.Context;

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
}
