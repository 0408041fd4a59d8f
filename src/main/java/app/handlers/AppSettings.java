package app.handlers;

import com.tornevo.core.model.ConfigurationModel;

import config.AppConfig;

/**
 * The app's settings as the server configured them, read where a list needs them.
 */
public final class AppSettings {
    public final ConfigurationModel configuration;

    private AppSettings(ConfigurationModel configuration) {
        this.configuration = configuration;
    }

    /**
     * The settings kept from the server's configuration (null inside when none is kept yet).
     */
    public static AppSettings getSettings() {
        return new AppSettings(AppConfig.getConfig());
    }
}
