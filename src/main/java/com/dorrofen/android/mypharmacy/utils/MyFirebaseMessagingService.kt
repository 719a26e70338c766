/*
 * Turns incoming Firebase push messages into local notifications and keeps the latest push token
 * in the shared pushToken. A message with data fields becomes an Article with a fresh random UUID
 * and goes to NotificationHelper. A message with only a notification title is shown without an
 * Article.
 */
package com.dorrofen.android.mypharmacy.utils

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.dorrofen.android.mypharmacy.data.local.Article
import app.home.bindingadapters.NotificationHelper
import app.home.bindingadapters.AppConstants.pushToken
import java.util.UUID

class MyFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            // Missing fields reach Article as null, but a non-numeric "id" makes toInt throw
            // NumberFormatException.
            NotificationHelper.showNotification(
                this,
                Article(
                    UUID.randomUUID().toString(),
                    remoteMessage.data["offer"],
                    remoteMessage.data["title"],
                    remoteMessage.data["detail"],
                    remoteMessage.data["img_url"],
                    remoteMessage.data["id"]?.toInt()
                )
            )
        } else if (remoteMessage.notification?.title != null) {
            // A message with neither data fields nor a notification title is ignored.
            NotificationHelper.showNotification(
                this,
                null, remoteMessage.notification?.title
            )


        }
    }

    /**
     * Each new token replaces the previous value in pushToken.
     */
    override fun onNewToken(token: String) {
        pushToken = token
    }
}
