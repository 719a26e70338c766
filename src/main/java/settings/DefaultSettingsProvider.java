package settings;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds the settings in force; they can be replaced while the store runs.
 */
public final class DefaultSettingsProvider implements SettingsProvider {

    public final AtomicReference<Settings> settings;

    public DefaultSettingsProvider(Settings initial) {
        settings = new AtomicReference<>(initial);
    }
}
