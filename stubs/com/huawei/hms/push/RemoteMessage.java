// Stand-in for Huawei HMS Push Kit's RemoteMessage (com.huawei.hms.push, not served by any registry
// this build reaches): a push message as the app's HmsMessageService receives it. Its data is the
// message's data payload as one JSON string.
package com.huawei.hms.push;

import android.os.Bundle;

public class RemoteMessage {

    /** Key of the data payload (a JSON string) in the bundle that the message is delivered in. */
    public static final String DATA = "data";

    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    /** The data payload as a JSON string; empty when the message carries none. */
    public String getData() {
        return bundle.getString(DATA, "");
    }
}
