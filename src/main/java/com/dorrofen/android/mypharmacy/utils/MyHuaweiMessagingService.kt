/*
 * Handles Huawei push messages by parsing the data string as JSON, and uses its "type" field to
 * choose between an Article notification and a plain title and detail notification. Both token
 * callbacks store non-empty tokens in the shared pushToken and log them.
 */
package com.dorrofen.android.mypharmacy.utils

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import com.dorrofen.android.mypharmacy.data.local.Article
import app.home.bindingadapters.NotificationHelper
import app.home.bindingadapters.AppConstants.pushToken
import org.json.JSONObject
import java.util.UUID

class MyHuaweiMessagingService : HmsMessageService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Check if message contains a data payload.
        with(remoteMessage.data) {
            // JSONObject throws JSONException on malformed data, and getString throws when a key
            // is absent, so every field read in the chosen branch must be present.
            val obj = JSONObject(this)
            // Any other "type" value goes to the plain branch, which needs only "title" and
            // "detail".
            if (obj.getString("type") == "data") {
                NotificationHelper.showNotification(
                    this@MyHuaweiMessagingService,
                    Article(
                        UUID.randomUUID().toString(),
                        obj.getString("offer"),
                        obj.getString("title"),
                        obj.getString("detail"),
                        obj.getString("img_url"),
                        obj.getString("id").toInt()
                    )
                )
            } else {
                NotificationHelper.showNotification(
                    this@MyHuaweiMessagingService,
                    null, obj.getString("title"), obj.getString("detail")
                )
            }
        }
    }

    override fun onNewToken(token: String) {
        // Empty tokens are ignored, so pushToken keeps its last non-empty value.
        if (!TextUtils.isEmpty(token)) {
            pushToken = token
            Log.e("onNewToken", "onNewToken: $pushToken")
        }
    }

    /**
     * Handled the same way as the one-argument overload; the bundle is not read.
     */
    override fun onNewToken(token: String, bundle: Bundle?) {
        if (!TextUtils.isEmpty(token)) {
            pushToken = token
            Log.e("onNewToken", "onNewToken: $pushToken")
        }
    }
}
