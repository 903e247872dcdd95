/*
 * Receives push messages from HMS and turns them into notifications. onMessageReceived splits each
 * message: one carrying a "yamp" data entry is handed to AppMetrica's processPush, after its
 * channel field is filled in on Android O and later. Any other message gets a tap intent for
 * MainActivity, a title and body taken from the notification part or the data map, and an optional
 * image loaded through Glide, and then showNotification posts it. onNewToken passes each new push
 * token to AppMetrica and stores it in AppConstants.pushToken.
 */
package com.obnerix.android.push_services

import app.core.UrlBuilder
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.obnerix.android.MainActivity
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import com.yandex.appmetrica.push.hms.MetricaHmsMessagingService
import unnamed.AppConstants
import unnamed.PushChannels

class HmsMessagingService : HmsMessageService() {
    /**
     * A builder keeps only the last style set, so a non-null bitmap replaces the big-text style
     * with a big-picture style and the expanded text view is lost.
     */
    fun showNotification(
        title: String?,
        body: String?,
        soundUri: Uri?,
        intent: PendingIntent?,
        bitmap: Bitmap?
    ) {
        val mBuilder = NotificationCompat.Builder(this, "com.obnerix.android")
        val bigText = NotificationCompat.BigTextStyle()
        bigText.bigText(body)
        mBuilder.setStyle(bigText)

        // PRIORITY_MAX only affects display before Android O; from O on, the channel's
        // IMPORTANCE_HIGH decides how the notification appears.
        mBuilder.setPriority(Notification.PRIORITY_MAX)
        mBuilder.setSmallIcon(2131165416)
        mBuilder.setColor(ContextCompat.getColor(applicationContext, 2131034182))
        mBuilder.setContentTitle(title)
        mBuilder.setContentText(body)
        mBuilder.setAutoCancel(true)
        mBuilder.setSound(soundUri)
        mBuilder.setContentIntent(intent)

        // Большая картинка в уведомлении
        if (bitmap != null) {
            mBuilder.setLargeIcon(bitmap)
            val style = NotificationCompat.BigPictureStyle()
            style.bigPicture(bitmap)
            // Clearing the large icon for the expanded view keeps the same bitmap from showing
            // twice, as the picture and again as the icon beside it.
            style.bigLargeIcon(null as Bitmap?)
            mBuilder.setStyle(style)
        }
        val notificationManager =
            this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Configure channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Configure a notification channel.
            val notificationChannel =
                NotificationChannel("obnerix_default_fcm_channel", "obnerix_default_fcm_channel", NotificationManager.IMPORTANCE_HIGH)
            // Creating a channel whose id already exists keeps the existing channel and its user
            // settings, so this call can run before every notification.
            notificationManager.createNotificationChannel(notificationChannel)
            mBuilder.setChannelId("obnerix_default_fcm_channel")
        }

        // The id is always 0, so each new notification replaces any earlier one from this service
        // that is still shown.
        notificationManager.notify(notificationId, mBuilder.build())
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // A "yamp" entry marks an AppMetrica push, which never reaches showNotification because
        // processPush posts it instead.
        if (remoteMessage.dataOfMap.containsKey("yamp")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                PushChannels.setup(this)
                // When the "yamp" text has no "ac", a channel entry is inserted before its "e"
                // key. For example, {"a":1,"e":2} becomes
                // {"a":1,"ac":"obnerix_default_yandex_channel" ,"e":2}. Without a ,"e" substring
                // the text is left unchanged.
                if (remoteMessage.dataOfMap["yamp"]?.let {
                        it.contains(
                            "\"ac\"",
                            false
                        )
                    }!! == false) remoteMessage.dataOfMap
                    .put(
                        "yamp",
                        remoteMessage.dataOfMap["yamp"]?.let {
                            it.replace(
                                ",\"e\"",
                                ",\"ac\":\"obnerix_default_yandex_channel\" ,\"e\""
                            )
                        }
                    )
            }
            // A fresh instance is created for each message and used only to run processPush with
            // this service as the context.
            val metricaMessagingService = MetricaHmsMessagingService()
            //YANDEX: if notification is from AppMetrica than process it
            metricaMessagingService.processPush(this, remoteMessage)
        } else {
            // Both are null when the message carries only data, which the data-map fallbacks below
            // handle.
            val notificationTitle = remoteMessage.notification?.title
            val notificationBody = remoteMessage.notification?.body

            // Intent that is being run when clicking the push notification
            val extras = remoteMessage.dataOfMap
            val resultIntent = Intent(this, MainActivity::class.java)
            // An absent or empty "link" leaves the intent without data, so MainActivity opens with
            // no URI.
            if (extras.containsKey("link") && extras["link"] != "") {
                resultIntent.data = Uri.parse(extras["link"])
            }
            // If MainActivity is already in the task, the activities above it are cleared.
            resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            resultIntent.action = Intent.ACTION_VIEW


            // Use the correct flag for setting the pendin intent's mutability
            var pendingIntentFlag = PendingIntent.FLAG_UPDATE_CURRENT
            if (Build.VERSION.SDK_INT >= 23) {
                // FLAG_IMMUTABLE exists only from API 23, and apps targeting API 31 or later must
                // declare mutability.
                pendingIntentFlag = pendingIntentFlag or PendingIntent.FLAG_IMMUTABLE
            }
            // With request code 0, messages whose intents match in action, data and component
            // share one PendingIntent, which FLAG_UPDATE_CURRENT updates in place.
            val resultPendingIntent = PendingIntent.getActivity(
                this, 0, resultIntent,
                pendingIntentFlag
            )

            val defaultSoundUri =
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            // The notification title wins. For example, a title of "" with a data entry
            // "title"="Sale" gives "Sale", and if both are empty the value stays null or "".
            val title = UrlBuilder(1)
            title.value = notificationTitle
            if (title.value == "" || title.value == null) {
                if (extras.containsKey("title") && extras["title"] != "") {
                    title.value = extras["title"]
                }
            }
            // Same fallback as the title, using the "body" data entry.
            val body = UrlBuilder(1)
            body.value = notificationBody
            if (body.value == "" || body.value == null) {
                if (extras.containsKey("body") && extras["body"] != "") {
                    body.value = extras["body"]
                }
            }
            try {
                // Only a non-empty "image" entry starts a load, and its text is passed to Glide as
                // the source.
                if (extras.containsKey("image") && extras["image"] != "") {
                    //получаю картинку и мой тайтл с боди и погнали дальше
                    Glide.with(this).asBitmap()
                        .apply {
                            // Glide loads asynchronously. The target keeps the title and
                            // body holders and shows the notification once the bitmap arrives.
                            load(extras["image"]).into(object : CustomTarget<Bitmap>() {
                                // The title and body holders are read here, after the download,
                                // and already hold their fallback values by then.
                                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) =
                                    showNotification(title.value, body.value, defaultSoundUri, resultPendingIntent, resource)

                                // No view holds the bitmap, so there is nothing to release.
                                override fun onLoadCleared(placeholder: Drawable?) {}

                                // A failed download still posts the notification, only without a
                                // picture.
                                override fun onLoadFailed(errorDrawable: Drawable?) =
                                    showNotification(title.value, body.value, defaultSoundUri, resultPendingIntent, null)
                            })
                        }
                } else {
                    showNotification(
                        title.value,
                        body.value,
                        defaultSoundUri,
                        resultPendingIntent,
                        null
                    )
                }
            } catch (exception: Exception) {
                // Exceptions thrown while starting the load are logged, and the notification is
                // posted without an image; failures during the download arrive in onLoadFailed
                // instead.
                Log.i("AcmeError", exception.toString())
                showNotification(
                    title.value,
                    body.value,
                    defaultSoundUri,
                    resultPendingIntent,
                    null
                )
            }
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        val metricaMessagingService = MetricaHmsMessagingService()
        // AppMetrica receives the token before it is stored locally.
        metricaMessagingService.processToken(this, token)
        AppConstants.pushToken = token
    }

    companion object {
        /**
         * Shared by every notification posted through showNotification.
         */
        const val notificationId = 0
    }
}
