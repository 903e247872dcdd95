/*
 * Turns incoming push messages into user-visible notifications and records new registration
 * tokens. Messages whose data has a "yamp" key go to the Metrica push SDK. On Oreo and later, an
 * app channel is first created, and the payload text is patched when it names no channel. All
 * other messages become a notification that opens MainActivity, taking its title and body from the
 * notification part or else from the data map. When the data carries a non-empty "image" URL,
 * Glide loads the bitmap and the notification is posted from its callback; otherwise it is posted
 * at once.
 */
package com.obnerix.android.FireBase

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
import com.obnerix.android.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.yandex.metrica.push.firebase.MetricaMessagingService

import unnamed.AppConstants

class MyFirebaseMessagingService : FirebaseMessagingService() {

    companion object {
        const val NOTIFICATION_ID = 0
    }

    /**
     * Builds and posts one notification. A non-null bitmap adds a large icon and replaces the
     * big-text style with a big-picture style, since the second setStyle call overrides the first.
     */
    fun showNotification(title: String?, body: String?,
                         defaultSoundUri: Uri, pendingIntent: PendingIntent,
                         bitmap: Bitmap?) {

        val channelId = "com.obnerix.android"
        val builder = NotificationCompat.Builder(this, channelId).apply {
            // BigTextStyle has a member apply(), so the style is configured by its own calls.
            val bigTextStyle = NotificationCompat.BigTextStyle().bigText(body)
            setStyle(bigTextStyle)
            // PRIORITY_MAX governs heads-up display only before Oreo; from Oreo on, the channel's
            // IMPORTANCE_HIGH takes that role.
            setPriority(NotificationCompat.PRIORITY_MAX)
            setSmallIcon(R.drawable.icon)
            setColor(ContextCompat.getColor(applicationContext, R.color.colorMainTheme))
            setContentTitle(title)
            setContentText(body)
            setAutoCancel(true)
            setSound(defaultSoundUri)
            setContentIntent(pendingIntent)
            if(bitmap != null){
                setLargeIcon(bitmap)
                val notificationStyleBigPicture = NotificationCompat.BigPictureStyle().bigPicture(bitmap)
                    .bigLargeIcon(null as Bitmap?)
                setStyle(notificationStyleBigPicture)
            }
        }

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId_ = "obnerix_default_fcm_channel"
            val notificationChannel = NotificationChannel(
                    channelId_,
                    channelId_,
                    NotificationManager.IMPORTANCE_HIGH
            )

            // Creating a channel whose id already exists adds no second channel, so this is safe
            // to run for every message.
            notificationManager.createNotificationChannel(notificationChannel)
            // On Oreo and later, this id replaces the one given to the builder's constructor.
            builder.setChannelId(channelId_)
        }

        // this value uses for update if arrive the same id
        val notificationId = 0
        notificationManager.notify(notificationId, builder.build())
    }

    /**
     * The "yamp" data key decides the route: the Metrica SDK posts that push itself, while every
     * other message is rendered by showNotification.
     */
    override fun onMessageReceived(message: RemoteMessage) {

        if (message.data
                        .containsKey("yamp")) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channelId = "obnerix_default_yandex_channel"
                val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val notificationChannel = NotificationChannel(
                        channelId,
                        channelId,
                        NotificationManager.IMPORTANCE_HIGH
                )
                manager.createNotificationChannel(notificationChannel)
                val mab = message.data["yamp"]
                val data = if (mab != null) {
                    // This is a plain text search of the raw payload for a quoted "ac" key, not a
                    // JSON parse.
                    mab.contains("\"ac\"")
                } else {null}
                // Without an explicit channel the Yandex push is routed to the app's own channel.
                if (!data!!) {
                    // Example: {"a":1,"e":2} becomes {"a":1,"ac":"obnerix_default_yandex_channel"
                    // ,"e":2}. A payload with no ,"e" sequence is left unchanged.
                    message.data.put(
                            "yamp",
                            message.data["yamp"]
                            ?.replace(",\"e\"", ",\"ac\":\"obnerix_default_yandex_channel\" ,\"e\"")
                    )
                }
            }
            // This runs on every API level; only the channel setup above is limited to Oreo and
            // later.
            MetricaMessagingService().processPush(this, message)

        } else {
            val title = message.notification?.title
            val body = message.notification?.body
            // From here on, message names the data map and no longer the RemoteMessage.
            val message = message.data
            val intent = Intent(this, MainActivity::class.java)
            // An empty link counts as absent. getValue is called only after containsKey, so it
            // cannot throw for a missing key.
            if (message.containsKey("link") &&
                    message.getValue("link") != "") {
                intent.data = Uri.parse(
                        message.getValue("link")
                )
            }

            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.action = Intent.ACTION_VIEW
            // Request code 0 with FLAG_UPDATE_CURRENT means an existing matching PendingIntent
            // receives this intent's contents. FLAG_IMMUTABLE satisfies Android 12's rule that a
            // mutability flag be given.
            val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

            // Example: if the notification title is null and data "title" is "Sale", the result is
            // "Sale". If both are empty, the original null or "" is kept.
            var finalTitle = title
            if (finalTitle == "" || finalTitle == null)
                if (message.containsKey("title") && message.getValue("title") != "")
                    finalTitle = message.getValue("title")

            var finalBody = body
            if (finalBody == "" || finalBody == null)
                if (message.containsKey("body") &&
                    message.getValue("body")  != "")
                    finalBody = message.getValue("body")

            // Only exceptions thrown while the Glide request is being started are caught here; in
            // that case a notification without a picture is still posted.
            try {
                if (message.containsKey("image")
                        && message.getValue("image") != "") {
                    val notificationTarget =
                            Glide.with(this)
                                    .asBitmap()
                                    .load(message.getValue("image"))
                    notificationTarget.into(
                            object : CustomTarget<Bitmap>() {
                                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                    // Glide calls this later with the decoded bitmap; the title,
                                    // body, sound and intent are captured from this call.
                                    showNotification(finalTitle, finalBody,
                                            defaultSoundUri, pendingIntent, resource)
                                }

                                override fun onLoadFailed(errorDrawable: Drawable?) {
                                    // A failed image load still posts the notification, just
                                    // without a picture.
                                    showNotification(finalTitle, finalBody,
                                            defaultSoundUri, pendingIntent, null)
                                }

                                override fun onLoadCleared(placeholder: Drawable?) {
                                    // The bitmap is only used once, nothing to release.
                                }
                            }
                    )
                } else {
                    showNotification(finalTitle, finalBody,
                            defaultSoundUri!!, pendingIntent!!, null)
                }
            } catch (e: Exception){
                Log.i("ObnerixError", e.toString())
                showNotification(finalTitle, finalBody,
                        defaultSoundUri!!, pendingIntent!!, null)
            }
        }
    }

    override fun onNewToken(token: String) {
        MetricaMessagingService().processToken(this, token)
        // The token is kept in AppConstants.pushToken so other code can read the latest one.
        AppConstants.pushToken = token
    }
}
