/*
 * Receives Firebase Cloud Messaging pushes and new tokens, and turns the pushes into system
 * notifications. onMessageReceived splits on the "yamp" data key. Those pushes get a default
 * channel injected and are passed to AppMetrica's processPush. All others are resolved into a
 * title, body, optional deep link and optional image URL. With no image it calls showNotification
 * directly; with one it starts a Glide bitmap load with a NotificationImageListener, and an
 * exception there falls back to a text-only showNotification. notificationCounter is instance
 * state shared across messages that keeps notification ids apart.
 */
package com.obnerix.android.pushServices;
import kotlin.text.StringsKt;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.core.graphics.drawable.IconCompat;

import com.bumptech.glide.a;
import com.obnerix.android.MainActivity;
import com.obnerix.android.R;
import com.yandex.metrica.push.firebase.MetricaMessagingService;

import java.util.HashMap;

import unnamed.AppConstants;
import unnamed.ConfigurableHandler;
import unnamed.GlideRequest;
import unnamed.GlideRequests;
import unnamed.MultiRoleHolder;
import unnamed.NotificationBuilder;
import unnamed.NotificationImageListener;
import unnamed.PictureStyle;
import unnamed.PushMessage;
import unnamed.TextStyle;

public final class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {

    /**
     * Post-incremented once per non-"yamp" message and reset to 0 once it passes 1000000, so it
     * adds at most 1000000 to the time-based id.
     */
    public int notificationCounter = zeroValue;

    public static final int zeroValue = 0;

    /**
     * Builds and posts one notification on the channel named by
     * R.string.obnerix_notification_channel_id, creating that channel first. A non-null text also
     * becomes expanded text. A non-null bitmap becomes the large icon and an expanded picture, and
     * its style is set after the text style. notify uses the given id, so reusing an id replaces
     * the earlier notification.
     */
    public final void showNotification(String title, String text, Uri sound, PendingIntent intent, int notificationId, Bitmap bitmap) {
        String channelId = this.getString(R.string.obnerix_notification_channel_id);
        // getClass on null throws NullPointerException, so this and the similar calls below act as
        // non-null checks.
        channelId.getClass();
        NotificationBuilder builder = new NotificationBuilder(this, channelId);
        builder.contentTitle = NotificationBuilder.formatText(title);
        builder.contentText = NotificationBuilder.formatText(text);
        builder.notification.icon = R.drawable.icon;
        builder.setFlag(16, true);
        builder.setSoundUri(sound);
        builder.contentIntent = intent;
        builder.priority = 1;
        builder.setDefaultsFlags(2);
        if (text != null) {
            TextStyle bigTextStyle = new TextStyle(7, false);
            bigTextStyle.bigText = NotificationBuilder.formatText(text);
            builder.setStyle(bigTextStyle);
        }
        if (bitmap != null) {
            builder.setLargeIconBitmap(bitmap);
            PictureStyle bigPictureStyle = new PictureStyle(7, false);
            // IconCompat type 1 is the bitmap type, with the bitmap held in mObj1.
            IconCompat icon = new IconCompat(1);
            icon.mObj1 = bitmap;
            bigPictureStyle.pictureIcon = icon;
            bigPictureStyle.bigLargeIcon = null;
            bigPictureStyle.bigLargeIconSet = true;
            builder.setStyle(bigPictureStyle);
        }
        Object systemService = this.getSystemService(NOTIFICATION_SERVICE);
        systemService.getClass();
        NotificationManager notificationManager = (NotificationManager) systemService;
        // Importance 4 is IMPORTANCE_HIGH. Re-creating an existing channel id does not change its
        // importance or sound, so the sound and vibration set here only apply when the channel is
        // first created.
        NotificationChannel notificationChannel = new NotificationChannel(channelId, "Оповещения о заказах и товарах", 4);
        notificationChannel.setDescription("Канал для push-уведомлений");
        notificationChannel.setSound(sound, null);
        notificationChannel.enableVibration(true);
        notificationManager.createNotificationChannel(notificationChannel);
        notificationManager.notify(notificationId, builder.build());
    }

    @Override
    public final void onMessageReceived(PushMessage remoteMessage) {
        Bundle notification = remoteMessage.bundle;
        if (remoteMessage.getData().containsKey("yamp")) {
            Object systemService = this.getSystemService(NOTIFICATION_SERVICE);
            systemService.getClass();
            NotificationManager notificationManager = (NotificationManager) systemService;
            // Importance 3 is IMPORTANCE_DEFAULT. The channel is created before processPush so
            // that the channel id injected below already exists.
            NotificationChannel notificationChannel = new NotificationChannel("obnerix_default_yandex_channel", "Новости и рекламные акции", 3);
            notificationManager.createNotificationChannel(notificationChannel);
            String yamp = (String) remoteMessage.getData().get("yamp");
            // This is only a substring test, so any "ac" anywhere in the payload counts as a
            // channel. A null yamp value gives null, and the getClass call then throws.
            Boolean hasChannel = (yamp != null ? StringsKt.contains(yamp, "ac", false) : null);
            hasChannel.getClass();
            // Yandex pushes without a channel are routed to the default Yandex channel
            if (!hasChannel) {
                HashMap map = remoteMessage.getData();
                String original = (String) remoteMessage.getData().get("yamp");
                String patched;
                if (original != null) {
                    // Inserts the channel key before every ,"e" occurrence, e.g. {"a":1,"e":2}
                    // becomes {"a":1,"ac":"obnerix_default_yandex_channel" ,"e":2}; a payload
                    // without ,"e" is left as it was.
                    patched = StringsKt.replace(original, ",\"e\"", ",\"ac\":\"obnerix_default_yandex_channel\" ,\"e\"", false);
                } else {
                    patched = null;
                }
                map.put("yamp", patched);
            }
            new MetricaMessagingService().processPush(this, remoteMessage);
            return;
        }
        // The holder is built from the base bundle only when
        // ConfigurableHandler.isNotificationEnabled allows it, then cached on the message; if it
        // stays null, title and body come only from the data payload.
        if (remoteMessage.holder == null && ConfigurableHandler.isNotificationEnabled(notification)) {
            remoteMessage.holder = new MultiRoleHolder(new ConfigurableHandler(notification));
        }
        MultiRoleHolder notification1 = remoteMessage.holder;
        String body = null;
        // The holder's secondary value serves as the title and its primary value as the body.
        String rawTitle = (notification1 != null ? (String) notification1.secondary : null);
        if (notification1 == null && ConfigurableHandler.isNotificationEnabled(notification)) {
            remoteMessage.holder = new MultiRoleHolder(new ConfigurableHandler(notification));
        }
        MultiRoleHolder notification2 = remoteMessage.holder;
        String rawBody = (notification2 != null ? (String) notification2.primary : null);
        HashMap bundle = remoteMessage.getData();
        Intent intent = new Intent(this, MainActivity.class);
        // An empty link counts as missing; otherwise it is parsed and set as the intent data, so
        // MainActivity opens on that URI.
        String link = (String) bundle.get("link");
        if (link != null) {
            if (link.length() <= 0) {
                link = null;
            }
            if (link != null) {
                Uri linkUri = Uri.parse(link);
                linkUri.getClass();
                intent.setData(linkUri);
            }
        }
        // 67108864 is FLAG_ACTIVITY_CLEAR_TOP, so an existing MainActivity on the back stack is
        // reused and the activities above it are cleared.
        intent.addFlags(67108864);
        intent.setAction("android.intent.action.VIEW");
        // The flags are FLAG_IMMUTABLE and FLAG_UPDATE_CURRENT. The request code is always 0, so
        // pushes with the same link, or with none, share one PendingIntent.
        PendingIntent activity = PendingIntent.getActivity(this, zeroValue, intent, 67108864 | 134217728);
        Uri defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Empty notification fields fall back to the data payload
        String title;
        // Example: a holder title of "" becomes null here and the data "title" is used instead,
        // e.g. "Sale"; if that is also "", the title ends up null.
        if (!(rawTitle != null)) {
            rawTitle = null;
        } else if (rawTitle.length() <= 0) {
            rawTitle = null;
        }
        if (rawTitle == null) {
            rawTitle = (String) bundle.get("title");
            title = (rawTitle != null ? rawTitle.length() > 0 ? rawTitle : null : null);
        } else {
            title = rawTitle;
        }
        if (!(rawBody != null)) {
            rawBody = null;
        } else if (rawBody.length() <= 0) {
            rawBody = null;
        }
        if (rawBody == null) {
            rawBody = (String) bundle.get("body");
            if (rawBody != null) {
                if (rawBody.length() > 0) {
                    body = rawBody;
                }
            }
        } else {
            body = rawBody;
        }
        // The check comes before the post-increment, so counter values used in ids run from 0 to
        // 1000000.
        if (this.notificationCounter > 1000000) {
            this.notificationCounter = zeroValue;
        }
        // Notification id built from the current time plus a wrapping counter
        int random = (int) (System.currentTimeMillis() % 100000L) * 1000 + (this.notificationCounter++);
        // The sum is negative only if currentTimeMillis is negative; negating it keeps the id
        // non-negative.
        if (random < 0) {
            random = -random;
        }
        try {
            String image = (String) bundle.get("image");
            String imageUrl;
            if (image != null) {
                if (image.length() > 0) {
                    imageUrl = image;
                } else {
                    imageUrl = null;
                }
            } else {
                imageUrl = null;
            }
            if (imageUrl != null) {
                GlideRequests requestManager = a.b(this).e(this);
                requestManager.getClass();
                // The image URL is loaded decoded as a Bitmap.
                GlideRequest requestBuilder = new GlideRequest(requestManager.glide, requestManager, Bitmap.class, requestManager.context)
                        .apply(GlideRequests.DECODE_TYPE_BITMAP)
                        .load(imageUrl);
                // The listener receives the title, body, sound, intent and id computed above, with
                // zeroValue as its last argument.
                NotificationImageListener listener = new NotificationImageListener(this, title, body, defaultUri, activity, random, this.zeroValue);
                requestBuilder.into(listener, requestBuilder);
            } else {
                defaultUri.getClass();
                activity.getClass();
                this.showNotification(title, body, defaultUri, activity, random, null);
            }
        }
        catch (Exception e) {
            // An exception while setting up the load is logged, and the notification is shown
            // without an image under the same id.
            Log.i("ObnerixError", "Ошибка загрузки изображения", e);
            defaultUri.getClass();
            activity.getClass();
            this.showNotification(title, body, defaultUri, activity, random, null);
        }
    }

    @Override
    public final void onNewToken(String token) {
        // A null token throws here before it reaches AppMetrica.
        token.getClass();
        new MetricaMessagingService().processToken(this, token);
        // The latest token overwrites whatever this static field held before.
        AppConstants.categoryName = token;
    }
}
