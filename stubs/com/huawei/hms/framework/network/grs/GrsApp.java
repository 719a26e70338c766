// Stand-in for Huawei HMS network-grs's GrsApp (com.huawei.hms.framework.network.grs, not served by
// any registry this build reaches): the device brand that names the folder of the grs assets.
package com.huawei.hms.framework.network.grs;

import android.os.Build;

import java.util.Locale;

public final class GrsApp {

    private static final GrsApp INSTANCE = new GrsApp();

    private GrsApp() {
    }

    public static GrsApp getInstance() {
        return INSTANCE;
    }

    /** The brand in lower case followed by the separator, or "" when the device names none. */
    public String getBrand(String separator) {
        String brand = Build.BRAND;
        if (brand == null || brand.isEmpty()) {
            return "";
        }
        return brand.toLowerCase(Locale.ROOT) + separator;
    }
}
