/*
 * Posts a high-importance notification whose tap either deep-links to the detail destination
 * carrying the article or reopens MainActivity. On Android O and later the channel is created, if
 * absent, before the notification is built. With an article, its title replaces the message as
 * body text, and a request code hashed from the arguments keeps pending intents for different
 * articles apart. Each call posts under a new id taken from the clock.
 */
package app.home.bindingadapters

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

import com.dorrofen.android.mypharmacy.MainActivity
import com.dorrofen.android.mypharmacy.data.local.Article
import com.dorrofen.android.mypharmacy_ghoniempharmacy.R

import androidx.navigation.NavDeepLinkBuilder


import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder

object NotificationHelper {
    /**
     * Used for both channel creation and the builder, so both must keep the same value.
     */
    private const val CHANNEL_ID = "com.example.android.mypharmacy.channel"

    /**
     * For a message whose title may be missing: the app's name stands in for it.
     */
    fun showNotification(context: Context, article: Article?, title: String?) =
        showNotification(context, article, title ?: context.getString(R.string.app_name), "")

    /**
     * title defaults to the app name and message to empty; the message is shown only when article
     * is null.
     */
    fun showNotification(context: Context, article:Article?, title:String=context.getString(R.string.app_name), message:String="") {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Created once; later calls find the channel and skip creation.
            if (notificationManager.getNotificationChannel(CHANNEL_ID) == null ) {
                val channelName = context.getString(R.string.default_notification_channel_Name)
                val channel = NotificationChannel(CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_HIGH)
                notificationManager.createNotificationChannel(channel)
            }

        }



        val pendingIntent = if (article != null) {
            val args = Bundle()
            // Article must be Parcelable; the destination receives it under the key article.
            args.putParcelable("article", article)
            val deepLinkBuilder = NavDeepLinkBuilder(context)
            val componentName = ComponentName(context, MainActivity::class.java)
            deepLinkBuilder.setComponentName(componentName)
            deepLinkBuilder.setGraph(R.xml.nav_graph)
            deepLinkBuilder.setDestination(R.id.detailFragment)
            deepLinkBuilder.setArguments(args)

            // Request code derived from the arguments and the destinations
            var requestCode = 0
            val extras = args
            if (extras != null) {
                for (key in extras.keySet()) {
                    val value = extras.get(key)
                    // Folds values like a list hash: starting from 0, a single value hashing to h
                    // leaves requestCode equal to h.
                    requestCode = requestCode * 31 + (value?.hashCode() ?: 0)
                }
            }
            // One destination without its own arguments, so the inner loop never runs and the code
            // becomes h*31 plus the detailFragment id; Int overflow just wraps.
            for (destination in listOf(R.id.detailFragment to null as Bundle?)) {
                requestCode = requestCode * 31 + destination.first
                val destinationArgs = destination.second
                if (destinationArgs != null) {
                    for (key in destinationArgs.keySet()) {
                        val value = destinationArgs.get(key)
                        requestCode = requestCode * 31 + (value?.hashCode() ?: 0)
                    }
                }
            }
            val taskStack: TaskStackBuilder = deepLinkBuilder.createTaskStackBuilder()
            // Guards the intents[0] access below.
            if (taskStack.intentCount == 0) {
                throw IllegalStateException("No intents added to TaskStackBuilder; cannot getPendingIntent")
            }
            val intents = taskStack.intents
            // The first intent is copied and given task flags so a tap starts a fresh task built
            // from the deep-link back stack.
            intents[0] = Intent(intents[0]).addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME
            )
            // FLAG_UPDATE_CURRENT refreshes the extras of an existing pending intent with the same
            // request code; getActivities returns null only with FLAG_NO_CREATE, which is not
            // passed.
            PendingIntent.getActivities(
                context,
                requestCode,
                intents,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                null
            )!!
        }
        else {
            val myIntent = Intent(context, MainActivity::class.java)
            // CLEAR_TOP brings an existing MainActivity forward and drops the activities above it.
            myIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            // Request code 0 for every notification without an article, so they all share one
            // pending intent.
            PendingIntent.getActivity(context, 0, myIntent, PendingIntent.FLAG_IMMUTABLE)
        }
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
        builder.setSmallIcon(R.drawable.pharmacy_logo_clipped)
        builder.setContentTitle(title)
        builder.setContentText(article?.title ?:message)
        builder.setContentIntent(pendingIntent)
        // Removes the notification once it is tapped.
        builder.setAutoCancel(true)
        val   notification=builder.build()
        // The id is the last four decimal digits of the millisecond clock, 0 to 9999; for example,
        // a time ending in 12345 gives 2345.
        notificationManager.notify((System.currentTimeMillis() % 10000).toInt(), notification)
    }
}
