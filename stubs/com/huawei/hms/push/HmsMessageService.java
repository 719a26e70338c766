// Stand-in for Huawei HMS Push Kit's HmsMessageService (com.huawei.hms.push, not served by any
// registry this build reaches): the service that the push service hands messages and new tokens to.
// Here it takes them from the intents it is started with: extra "token" gives a new token, extra
// "data" (a JSON string) a message.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class HmsMessageService extends Service {

    /** Intent extra that carries a new push token. */
    public static final String TOKEN = "token";

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    public void onNewToken(String token, Bundle bundle) {
        onNewToken(token);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras != null) {
            String token = extras.getString(TOKEN);
            if (token != null) {
                onNewToken(token, extras);
            } else if (extras.containsKey(RemoteMessage.DATA)) {
                onMessageReceived(new RemoteMessage(extras));
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
