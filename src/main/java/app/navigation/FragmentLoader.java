package app.navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Puts a fragment in an activity's container, in place of what it held.
 */
public final class FragmentLoader {
    private FragmentLoader() {
    }

    public static void load(FragmentActivity activity, int containerId, Fragment fragment, String tag) {
        activity.getSupportFragmentManager().beginTransaction().replace(containerId, fragment, tag).commit();
    }
}
