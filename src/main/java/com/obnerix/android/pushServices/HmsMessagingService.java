/*
 * Receives Huawei Mobile Services pushes and new tokens, and turns the pushes into system
 * notifications. Pushes with a "yamp" data key get a default channel injected and go to
 * AppMetrica's HMS processPush. Other pushes take title and body from the message's notification
 * part, fall back to the data map, and read an optional "link" and "image". With no image
 * showNotification runs directly; with one a Glide bitmap load is started with a
 * NotificationImageListener, and an exception falls back to a text-only notification.
 * notificationCounter is instance state shared across messages that keeps notification ids apart.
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
import android.util.Log;

import androidx.core.graphics.drawable.IconCompat;

import com.bumptech.glide.a;
import com.obnerix.android.MainActivity;
import com.obnerix.android.R;
import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;
import com.yandex.appmetrica.push.hms.MetricaHmsMessagingService;

import java.util.Map;

import unnamed.AppConstants;
import unnamed.GlideRequest;
import unnamed.GlideRequests;
import unnamed.NotificationBuilder;
import unnamed.NotificationImageListener;
import unnamed.PictureStyle;
import unnamed.TextStyle;

public final class HmsMessagingService extends HmsMessageService {

    /**
     * Post-incremented once per non-"yamp" message and reset to 0 once it passes 1000000, so it
     * adds at most 1000000 to the time-based id.
     */
    public int notificationCounter = zeroValue;

    public static final int zeroValue = 0;

    /**
     * Posts one notification on the channel from R.string.obnerix_notification_channel_id,
     * creating the channel first. Non-null text also becomes expanded text. A non-null bitmap
     * becomes the large icon and an expanded picture, and its style is set after the text style. A
     * repeated id replaces the earlier notification.
     */
    public final void showNotification(String title, String text, Uri sound, PendingIntent intent, int notificationId, Bitmap bitmap) {
        String channelId = this.getString(R.string.obnerix_notification_channel_id);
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
            // IconCompat type 1 is the bitmap type, stored in mObj1.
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
        // Importance 4 is IMPORTANCE_HIGH. An existing channel keeps its first importance and
        // sound when re-created, so later changes to these lines do not reach users who already
        // have the channel.
        NotificationChannel notificationChannel = new NotificationChannel(channelId, "Оповещения о заказах и товарах", 4);
        notificationChannel.setDescription("Канал для push-уведомлений");
        notificationChannel.setSound(sound, null);
        notificationChannel.enableVibration(true);
        notificationManager.createNotificationChannel(notificationChannel);
        notificationManager.notify(notificationId, builder.build());
    }

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        // getClass on null throws NullPointerException, so this and the similar calls act as
        // non-null checks.
        remoteMessage.getClass();
        super.onMessageReceived(remoteMessage);
        String patched;
        if (remoteMessage.getDataOfMap().containsKey("yamp")) {
            Object systemService = this.getSystemService(NOTIFICATION_SERVICE);
            systemService.getClass();
            NotificationManager notificationManager = (NotificationManager) systemService;
            // Importance 3 is IMPORTANCE_DEFAULT. The channel exists before processPush runs.
            NotificationChannel notificationChannel = new NotificationChannel("obnerix_default_yandex_channel", "Новости и рекламные акции", 3);
            notificationManager.createNotificationChannel(notificationChannel);
            String yamp = (String) remoteMessage.getDataOfMap().get("yamp");
            // This is a plain substring test for "ac" anywhere in the payload. A null value gives
            // null, and the getClass call then throws.
            Boolean hasChannel = (yamp != null ? StringsKt.contains(yamp, "ac", false) : null);
            hasChannel.getClass();
            // Yandex pushes without a channel are routed to the default Yandex channel
            if (!hasChannel) {
                Map<String, String> dataOfMap = remoteMessage.getDataOfMap();
                dataOfMap.getClass();
                String original = (String) remoteMessage.getDataOfMap().get("yamp");
                if (original != null) {
                    // Example: {"a":1,"e":2} becomes {"a":1,"ac":"obnerix_default_yandex_channel"
                    // ,"e":2}. Every ,"e" gets the insertion, and a payload without one stays
                    // unchanged.
                    patched = StringsKt.replace(original, ",\"e\"", ",\"ac\":\"obnerix_default_yandex_channel\" ,\"e\"", false);
                } else {
                    patched = null;
                }
                dataOfMap.put("yamp", patched);
            }
            new MetricaHmsMessagingService().processPush(this, remoteMessage);
            return;
        }
        // Each field is null when the message has no notification part.
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        String title = (notification != null ? notification.getTitle() : null);
        RemoteMessage.Notification notification1 = remoteMessage.getNotification();
        String body = (notification1 != null ? notification1.getBody() : null);
        Map<String, String> bundle = remoteMessage.getDataOfMap();
        bundle.getClass();
        Intent intent = new Intent(this, MainActivity.class);
        // An empty link counts as missing; a non-empty one becomes the intent data that
        // MainActivity opens with.
        String link = bundle.get("link");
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
        // 67108864 is FLAG_ACTIVITY_CLEAR_TOP, clearing the activities above an existing
        // MainActivity.
        intent.addFlags(67108864);
        intent.setAction("android.intent.action.VIEW");
        // The flags are FLAG_IMMUTABLE and FLAG_UPDATE_CURRENT with request code 0, so pushes with
        // the same link, or none, share one PendingIntent.
        PendingIntent activity = PendingIntent.getActivity(this, zeroValue, intent, 67108864 | 134217728);
        Uri defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Empty notification fields fall back to the data payload
        if (!(title != null)) {
            title = null;
        } else {
            if (title.length() <= 0) {
                title = null;
            }
        }
        if (title == null) {
            title = bundle.get("title");
            if (title != null) {
                if (title.length() <= 0) {
                    title = null;
                }
            }
        }
        if (!(body != null)) {
            body = null;
        } else {
            if (body.length() <= 0) {
                body = null;
            }
        }
        if (body == null) {
            body = bundle.get("body");
            if (body != null) {
                if (body.length() <= 0) {
                    body = null;
                }
            }
        }
        // Checked before the post-increment, so the counter values used in ids run from 0 to
        // 1000000.
        if (this.notificationCounter > 1000000) {
            this.notificationCounter = zeroValue;
        }
        // Notification id built from the current time plus a wrapping counter
        int random = (int) (System.currentTimeMillis() % 100000L) * 1000 + (this.notificationCounter++);
        // The sum is negative only if currentTimeMillis is negative.
        if (random < 0) {
            random = -random;
        }
        try {
            String image = bundle.get("image");
            String imageUrl;
            if (image != null) {
                if (image.length() <= 0) {
                    image = null;
                }
                imageUrl = image;
            } else {
                imageUrl = null;
            }
            if (imageUrl != null) {
                GlideRequests requestManager = a.b(this).e(this);
                requestManager.getClass();
                GlideRequest requestBuilder = new GlideRequest(requestManager.glide, requestManager, Bitmap.class, requestManager.context)
                        .apply(GlideRequests.DECODE_TYPE_BITMAP)
                        .load(imageUrl);
                // The image is requested as a Bitmap. The listener gets the same fields as the
                // text-only path, with 1 as its last argument.
                requestBuilder.into(new NotificationImageListener(this, title, body, defaultUri, activity, random, 1), requestBuilder);
            } else {
                defaultUri.getClass();
                activity.getClass();
                this.showNotification(title, body, defaultUri, activity, random, null);
            }
        }
        catch (Exception e) {
            // An exception while starting the load is logged, and the same id is shown without an
            // image.
            Log.i("ObnerixError", "Ошибка загрузки изображения", e);
            defaultUri.getClass();
            activity.getClass();
            this.showNotification(title, body, defaultUri, activity, random, null);
        }
    }

    @Override
    public final void onNewToken(String token) {
        token.getClass();
        // The token is forwarded to the superclass before AppMetrica gets it.
        super.onNewToken(token);
        new MetricaHmsMessagingService().processToken(this, token);
        // The static field keeps only the most recent token.
        AppConstants.categoryName = token;
    }
}
