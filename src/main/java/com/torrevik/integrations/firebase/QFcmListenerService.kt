/*
 * Handles Firebase Cloud Messaging callbacks: a new push token goes to the token updater, and each
 * incoming message takes one of three paths. A message carrying androidLog changes log levels, a
 * message Iterable accepts stops there, and anything else is parsed into a notification.
 * parseNotification gathers title, text, image, sound, channel and deep link from the payload. It
 * passes them, with a pending intent for MainActivity, to showNotification, which builds and posts
 * the notification.
 */
package com.torrevik.integrations.firebase

import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import analytics.AnalyticsSink
import analytics2.AnalyticsTracker
import app.goals4.PushTokenUpdater
import timber.log.Timber
import app.prefs.QPrefs
import app.push.IterableService
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.main.views.MainActivity
import java.io.IOException
import java.net.URL
import javax.inject.Inject

class QFcmListenerService : FirebaseMessagingService() {

    companion object

    @Inject lateinit var gson: Gson
    @Inject lateinit var firebaseTokenHelper: PushTokenUpdater
    @Inject lateinit var qIterable: IterableService
    @Inject lateinit var mixpanel: AnalyticsTracker
    @Inject lateinit var logging: AnalyticsSink
    @Inject lateinit var prefs: QPrefs

    override fun onCreate() {
        super.onCreate()
        // The fields are lateinit, so injection has to happen here before onMessageReceived or
        // onNewToken reads them.
        QApplication.applicationComponent.inject(this)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        Timber.d("onMessageReceived: data = %s", data)
        // The branches are exclusive and checked in order: a log-level message is never offered to
        // Iterable or shown, and Iterable sees a message before the local parser does.
        if (data.containsKey("androidLog")) {
            // The androidLog value is a JSON string, and both logLevel and okhttpLogLevel are read
            // from it as strings.
            val androidLog = gson.fromJson(data["androidLog"], JsonObject::class.java)
            logging.setLogLevels(androidLog.get("logLevel").asString,
                androidLog.get("okhttpLogLevel").asString)
        } else if (qIterable.handleRemoteMessage(this, remoteMessage)) {
            // message was handled by Iterable, no further action
        } else {
            parseNotification(data)
        }
    }

    override fun onNewToken(token: String) {
        Timber.d("onNewToken")
        firebaseTokenHelper.onNewToken(token)
        super.onNewToken(token)
    }

    /**
     * Create and show a simple notification containing the intent.
     */
    private fun showNotification(
        title: String?,
        message: String?,
        imageUrl: String?,
        sound: String?,
        channelId: String,
        intent: PendingIntent
    ) {

        val builder = NotificationCompat.Builder(this, channelId)

        val smallIcon = R.drawable.ic_notification
        builder.setSmallIcon(smallIcon)
        if (title != null)
            builder.setContentTitle(title)
        if (message != null) {
            builder.setStyle(NotificationCompat.BigTextStyle().bigText(message))
            builder.setContentText(message)
        }
        if (imageUrl != null) {
            builder.setColor(ContextCompat.getColor(this, R.color.torrevik_sky))

            try {
                // The image is downloaded synchronously on the current thread; an IOException is
                // logged and the notification is still posted without a large icon.
                URL(imageUrl).openConnection().getInputStream().use { stream ->
                    val bm = BitmapFactory.decodeStream(stream)
                    builder.setLargeIcon(bm)
                }
            } catch (e: IOException) {
                Timber.e(e, "androidNotification")
            }

        }
        if (sound != null) {
            val notificationSound = Uri.parse(sound)
            builder.setSound(notificationSound)
        }

        builder.setAutoCancel(true)
        builder.setContentIntent(intent)

        val notificationManager = NotificationManagerCompat.from(applicationContext)
        // With a fixed id of 1, each new notification replaces the one posted before it.
        notificationManager.notify(1, builder.build())
    }

    private fun parseNotification(data: Map<String, String>) {
        Timber.d("parseNotification: data = %s", data)

        // The title defaults to the app name and changes only if the notification JSON has a
        // title.
        var title: String? = applicationContext.getString(R.string.app_name)
        var message: String? = null
        var imageUrl: String? = null
        var deepLink: String? = null
        var sound: String? = null
        var androidChannelId = "general"

        val intent = Intent(this, MainActivity::class.java)

        // Only payloads with mp_message or notification produce a notification; all others return
        // early below. When both are present, the JSON body overrides mp_message, e.g. mp_message
        // hi with body hello shows hello.
        if (data.containsKey("mp_message") || data.containsKey("notification")) {
            // When mp_campaign_id is absent, null is passed.
            mixpanel.setCampaignId(data["mp_campaign_id"])
            message = data["mp_message"]
            if (data.containsKey("notification")) {
                val notification = gson
                    .fromJson(data["notification"], JsonObject::class.java)

                if (notification.has("title")) {
                    title = notification["title"].asString
                }
                if (notification.has("body")) {
                    message = notification["body"].asString
                }
                if (notification.has("sound")) {
                    sound = notification["sound"].asString
                }
                if (notification.has("deeplink")) {
                    deepLink = notification["deeplink"].asString
                }
                if (notification.has("androidChannelId")) {
                    androidChannelId = notification["androidChannelId"].asString
                }
                // An icon value of "torrevik" is excluded. Any other icon value is fetched as an
                // image URL.
                if (notification.has("icon") && "torrevik" != notification["icon"].asString) {
                    imageUrl = notification["icon"].asString
                }
            }

            // The deep link is formatted into the uri_deeplink string with the app's schema and
            // authority, then set as the intent data so MainActivity receives it.
            if (deepLink != null) {
                intent.data = Uri.parse(
                    getString(
                        R.string.uri_deeplink,
                        getString(R.string.uri_schema),
                        getString(R.string.uri_authority),
                        deepLink
                    )
                )
            }

            // The literal value default becomes the system default notification sound URI; any
            // other value is parsed as a URI as given.
            if ("default" == sound) {
                sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION).toString()
            }
        } else {
            return
        }

        // Request code 0 with FLAG_UPDATE_CURRENT reuses a matching pending intent and replaces
        // its extras; FLAG_IMMUTABLE stops the receiver from altering it.
        val pendingIntent = PendingIntent.getActivity(
            this, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        showNotification(title, message, imageUrl, sound, androidChannelId, pendingIntent)
    }
}
