package settings;

/**
 * Crash-reporting settings.
 */
public final class Settings {

    public final Config config;

    public Settings(Config config) {
        this.config = config;
    }

    /**
     * The limits that the event store keeps to: at most maxEvents event files per session.
     */
    public static final class Config {

        public final int maxEvents;

        public Config(int maxEvents) {
            this.maxEvents = maxEvents;
        }
    }
}
