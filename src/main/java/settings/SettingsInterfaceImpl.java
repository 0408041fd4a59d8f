package settings;

import com.tornevo.core.fragment.SettingsInterface;

/**
 * The settings of the screen named by kind; kind 12 is the home screen's, 27 the new-UI home's.
 */
public final class SettingsInterfaceImpl implements SettingsInterface {
    public final int kind;

    public SettingsInterfaceImpl(int kind) {
        this.kind = kind;
    }
}
