package app.support.adapter;

import com.tornevo.core.fragment.SettingsInterface;

/**
 * The settings of the screen named by kind; kind 27 is the new-UI home's.
 */
public final class SettingsCallback implements SettingsInterface {
    public final int kind;

    public SettingsCallback(int kind) {
        this.kind = kind;
    }
}
