package settings;

/**
 * A source of the crash-reporting settings.
 */
public interface SettingsProvider {
}
