// Stand-in for Huawei AGConnect's options interface (not served by any registry this build reaches):
// the app's AGConnect configuration, read by "/"-separated paths such as "client/app_id".
package config;

public interface Options {

    /** The value at the path, or null when the configuration has none there. */
    String getString(String path);
}
