package app.handlers;

import com.tornevo.core.model.ConfigurationModel;

import config.AppConfig;

/**
 * The app's settings as lists read them: the configuration kept from the server.
 */
public final class AppSettings {
    public final ConfigurationModel configuration;

    private AppSettings(ConfigurationModel configuration) {
        this.configuration = configuration;
    }

    /**
     * Reads the kept configuration (null parts when none is kept yet).
     */
    public static AppSettings load() {
        return new AppSettings(AppConfig.getConfig());
    }

    /**
     * The same as load, under the name the PDF tests call.
     */
    public static AppSettings getSettings() {
        return load();
    }
}
