/*
 * Builds one notification from each push. The title and texts come from the notification part
 * first and then from the data entries. The tap goes to a url, else a store page for a package
 * name, else the app's launch intent. Every push uses the same notification id, so a new push
 * replaces the one still showing. The companion subscribes the install to its topic and opens the
 * app's own store page.
 */
package com.belrivio.firebase.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.core.app.NotificationCompat
import com.belrivio.firebase.utils.TinyDB
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import timber.log.Timber

/**
 * Receives the pushes sent to the app's topic and shows each as a notification. A "package" or
 * "url" entry in the data makes the tap open that store page or link; otherwise the tap opens the
 * app.
 */
class MessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Timber.d("MessagingService:: new token")
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        val data = message.data
        // A push with no title anywhere is dropped. The body falls back from short_desc to body to
        // an empty string.
        val title = message.notification?.title ?: data["title"] ?: return
        val body = message.notification?.body ?: data["short_desc"] ?: data["body"] ?: ""
        // The expanded text uses long_desc, else the short body.
        val longBody = data["long_desc"] ?: body

        // url wins when both url and package are present.
        val target = data["url"]?.let { Uri.parse(it) }
            ?: data["package"]?.let { storeUri(it) }
        val intent = if (target != null) {
            Intent(Intent.ACTION_VIEW, target)
        } else {
            // Without a launch intent nothing is shown.
            packageManager.getLaunchIntentForPackage(packageName) ?: return
        }.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The fixed request code with FLAG_UPDATE_CURRENT updates a matching pending intent's
        // extras instead of keeping stale ones. Android 12 and later requires an explicit
        // mutability flag.
        val contentIntent = PendingIntent.getActivity(
            this, NOTIFICATION_ID, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from Android O. Creating the same channel again is allowed, so this
        // runs on every push.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(applicationInfo.icon)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(longBody))
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .build()
        try {
            manager.notify(NOTIFICATION_ID, notification)
        } catch (e: SecurityException) {
            // Notification permission was not granted.
            Timber.e(e)
        }
    }

    companion object {
        private const val NOTIFICATION_ID = 4101
        private const val CHANNEL_ID = "app_messages"
        private const val CHANNEL_NAME = "Messages"

        private fun storeUri(packageName: String): Uri =
            Uri.parse("https://play.google.com/store/apps/details?id=$packageName")

        /**
         * Subscribes this install to the app's topic, named after the package.
         */
        fun subscribeToTopic(context: Context) {
            // All installs of one package share this topic, so one topic send reaches all of them.
            FirebaseMessaging.getInstance().subscribeToTopic(context.packageName)
                .addOnCompleteListener {
                    Timber.d("MessagingService:: subscribed: %s", it.isSuccessful)
                }
        }

        /**
         * The update dialog's button: opens the app's store page.
         */
        fun handleClick(tinyDB: TinyDB, view: View) {
            val context = view.context
            // With no app to handle the store url, the error is only logged.
            try {
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, storeUri(context.packageName))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            } catch (e: ActivityNotFoundException) {
                Timber.e(e)
            }
        }
    }
}
