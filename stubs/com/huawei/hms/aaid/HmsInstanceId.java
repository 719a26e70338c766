// Stand-in for Huawei HMS's HmsInstanceId (com.huawei.hms.aaid, not served by any registry this build
// reaches): hands out this app install's push token. With no push server here, the token is made
// once per app id and scope, at random, and kept in the app's preferences.
package com.huawei.hms.aaid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class HmsInstanceId {

    private final SharedPreferences preferences;

    private HmsInstanceId(Context context) {
        preferences = context.getSharedPreferences("hms_instance_id", Context.MODE_PRIVATE);
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    public synchronized String getToken(String appId, String scope) {
        if (appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("The app id is missing");
        }
        String key = "token:" + appId + ":" + scope;
        String token = preferences.getString(key, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString(key, token).apply();
        }
        return token;
    }
}
